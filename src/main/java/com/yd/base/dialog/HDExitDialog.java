/*
 * A dialog that asks the user to confirm leaving. It lists exit tasks taken from the "exit_list"
 * argument and shows one ad slot. It offers two buttons, and each one notifies the OnExit callback
 * and then dismisses. showDialog packs the media ids and the list into the arguments and shows the
 * dialog right away; onCreateView reads them back, fills the views and requests either a native ad
 * or a native template ad into adLinearLayout. The HDADManager is created on first use and
 * destroyed on dismiss or cancel. onStart sizes the window to five sixths of the screen width with
 * a transparent background.
 */
package com.yd.base.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.ExitAdapter;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.pojo.other.HDPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.third.HDADManager;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.RecyclerViewDivider;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.List;

public class HDExitDialog extends DialogFragment {

    /**
     * Stays null until an ad is requested, so dismiss and onCancel only destroy a manager that was
     * actually created.
     */
    private HDADManager adManager;
    /**
     * May be null; both buttons check for it before calling.
     */
    OnExit onExit;
    /**
     * These views are assigned in onCreateView and later written to by the ad listeners.
     */
    TextView tvAdDesc;
    ImageView ivAdImage;
    LinearLayout adLinearLayout;
    LinearLayout llAdContainer;

    /**
     * One shared instance serves both ad request paths and the destroy calls.
     */
    private HDADManager getAdManager() {
        if (adManager == null) adManager = new HDADManager();
        return adManager;
    }

    final void loadBitmap(String imgUrl, ImageView imageView) {
        ImageLoadManager.getInstance().loadImage(imgUrl, imageView);
    }

    private void requestNativeAd(String native_media) {
        // With an empty id the whole ad row is hidden instead of being left blank.
        if (TextUtils.isEmpty(native_media)) {
            adLinearLayout.setVisibility(View.GONE);
            return;
        }
        getAdManager().requestNative(getActivity(), native_media);
        getAdManager().setOnNativeListener(new HDADManager.OnNativeListener() {
            @Override
            public void onAdFailed(YdError error) {
                ;
            }

            @Override
            public void onAdDisplay(List<YdNativePojo> data) {
                // Only the first returned ad is used. Its image is the first entry of imgList if
                // that list has any items, otherwise imgUrl, otherwise the image view is left
                // unchanged.
                if (data == null || data.isEmpty()) return;
                YdNativePojo adData = data.get(0);
                tvAdDesc.setText(adData.desc);
                List<String> imageUrls = adData.imgList;
                if (imageUrls != null && imageUrls.size() > 0) {
                    loadBitmap(imageUrls.get(0), ivAdImage);
                } else if (!TextUtils.isEmpty(adData.imgUrl)) {
                    loadBitmap(adData.imgUrl, ivAdImage);
                }
            }
        });
    }

    private void requestNativeTemplateAD(String native_template_media) {
        if (TextUtils.isEmpty(native_template_media)) return;
        int width = HDBaseDataStorage.getInstance().getWidthPixel();
        // Integer division happens before the addition: a width of 1080 gives 180, plus 20dp in
        // pixels (60 on a 3x density screen), so 240.
        float screenWidth = width / 6 + DensityUtils.dip2px(20);
        getAdManager().requestNativeTemplate(adLinearLayout, native_template_media, (int) screenWidth, 3);
        getAdManager().setOnNativeTemplateListener(new HDADManager.OnNativeTemplateListener() {
            @Override
            public void onAdDisplay(List<View> data) {
                // Each returned template view is appended to adLinearLayout in order.
                for (View adView : data) {
                    adLinearLayout.addView(adView);
                }
            }

            @Override
            public void onAdFailed(YdError error) {
                ;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the dialog dismisses itself and returns the base implementation's
        // view.
        if (arguments == null) {
            dismiss();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        String native_media = arguments.getString("native_media");
        String native_template_media = arguments.getString("native_template_media");
        HDPoJo hdPoJo = (HDPoJo) arguments.getSerializable("exit_list");
        View view = View.inflate(getContext(), R.layout.hd_dialog_exit, null);
        adLinearLayout = view.findViewById(R.id.ad_ll);
        llAdContainer = view.findViewById(R.id.ll_ad_container);
        RecyclerView exitRecyclerView = view.findViewById(R.id.exit_rv);
        TextView ignoreTV = view.findViewById(R.id.btn_ignore);
        TextView checkTV = view.findViewById(R.id.btn_check);
        checkTV.setText("赚" + HDDataStorage.getInstance().getCurrency());
        tvAdDesc = view.findViewById(R.id.tv_ad_desc);
        ivAdImage = view.findViewById(R.id.iv_ad_image);
        // Both buttons do the same thing: notify the listener first, then dismiss.
        ignoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExit != null) onExit.onExit();
                dismiss();
            }
        });
        checkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExit != null) onExit.onExit();
                dismiss();
            }
        });
        // The task list is set up only when a HDPoJo was passed. The divider uses a fully
        // transparent colour, so it only adds 40 of spacing between items.
        if (hdPoJo != null) {
            List<TaskPoJo> exitTaskPoJos = hdPoJo.exitTaskPoJos;
            ExitAdapter adapter = new ExitAdapter();
            adapter.setData(exitTaskPoJos);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            exitRecyclerView.setLayoutManager(manager);
            exitRecyclerView.setAdapter(adapter);
            exitRecyclerView.addItemDecoration(new RecyclerViewDivider(
                    getContext(), LinearLayoutManager.VERTICAL, 40, Color.parseColor("#00FFFFFF")));
            adapter.notifyDataSetChanged();
        }
        // A non-empty native id takes precedence; the template ad is requested only when the
        // native id is empty.
        if (!TextUtils.isEmpty(native_media)) {
            requestNativeAd(native_media);
        } else {
            if (!TextUtils.isEmpty(native_template_media)) {
                requestNativeTemplateAD(native_template_media);
            }
        }
        return view;
    }

    @Override
    public void dismiss() {
        // Runs on every programmatic dismissal, including button clicks and the missing-arguments
        // case, so the ad manager is released along with the dialog.
        super.dismiss();
        if (adManager != null) adManager.destroy();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Covers cancellation such as the back key, which does not go through dismiss().
        super.onCancel(dialog);
        if (adManager != null) adManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activity = new WeakReference<>(getActivity());
        if (activity.get() != null && window != null) {
            activity.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // Keeps five sixths of the screen width, e.g. 1080 - 180 = 900, and keeps the current
            // height.
            window.setLayout(width - width / 6, window.getAttributes().height);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            // Outside touches are ignored, so the dialog closes only through a button, cancel or
            // an explicit dismiss.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void setOnExit(OnExit onExit) {
        this.onExit = onExit;
    }

    public interface OnExit {
        void onExit();
    }

    /**
     * Shows only while no dialog exists yet, so repeated calls do not stack a second copy.
     * Arguments are set before showNow() so onCreateView can read them.
     */
    public void showDialog(FragmentManager fm, String native_media,
                           String native_template_media, HDPoJo hdPoJo) {
        if (getDialog() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("native_media", native_media);
            bundle.putString("native_template_media", native_template_media);
            bundle.putSerializable("exit_list", hdPoJo);
            setArguments(bundle);
            super.showNow(fm, "@!#$%^&*");
        }
    }
}
