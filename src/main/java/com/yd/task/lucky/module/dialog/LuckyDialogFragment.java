/*
 * Shows the lucky-wheel result dialog. showDialog stores a LuckyDialogPoJo in the arguments and
 * shows the fragment. onCreateView reads the payload back, builds the view holders for the reward
 * type in loadData and requests a native template ad in loadAd. A click either dismisses or, when
 * the reward has a multiple, plays a video ad whose close dismisses the dialog; the product-ad
 * branch tries video, then a separate red-package ad dialog, then an interstitial. Every exit goes
 * through dismiss, which notifies the optional listener and destroys whichever holders exist.
 */
package com.yd.task.lucky.module.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yd.base.base.CustomActivity;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.interfaces.OnBaseInsertListener;
import com.yd.base.interfaces.OnBaseVideoListener;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.holder.AdViewHolder;
import com.yd.task.lucky.module.dialog.holder.DebrisViewHolder;
import com.yd.task.lucky.module.dialog.holder.LuckyControlViewHolder;
import com.yd.task.lucky.module.dialog.holder.ProductViewHolder;
import com.yd.task.lucky.module.dialog.holder.RuleViewHolder;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.pojo.main.RewardPoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

/**
 * 大转盘弹窗
 */
public class LuckyDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 广告加载器
     */
    YdAdManager ydAdManager;

    /**
     * Optional; dismiss calls it first on every close path: close button, video or ad close, and
     * missing data in onCreateView.
     */
    private OnDismissListener onDismissListener;
    /**
     * Created in loadData for every payload that passes the checks in onCreateView; its
     * closeImageButton is the one view onClick treats as a plain close.
     */
    LuckyControlViewHolder luckyControlViewHolder;
    /**
     * This holder and the product holder below are only created for their own product type, so
     * dismiss null-checks each before destroying it.
     */
    DebrisViewHolder debrisViewHolder;
    private ProductViewHolder productViewHolder;
    private AdViewHolder adViewHolder;
    /**
     * Set from the arguments in onCreateView; while it is null, onClick ignores every view except
     * the close button.
     */
    LuckyDialogPoJo luckyDialogPoJo;

    /**
     * Kept public and without arguments so the fragment manager can recreate it; data arrives only
     * through the arguments bundle.
     */
    public LuckyDialogFragment() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void dismiss() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The listener is notified before any holder is destroyed and before super.dismiss runs.
        // The ad holder exists only once loadAd has run.
        if (onDismissListener != null) {
            onDismissListener.dismiss();
        }
        if (debrisViewHolder != null) {
            debrisViewHolder.destroy();
        }
        if (productViewHolder != null) {
            productViewHolder.destroy();
        }
        if (luckyControlViewHolder != null) {
            luckyControlViewHolder.destroy();
        }
        if (adViewHolder != null) {
            adViewHolder.destroy();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The close button always dismisses, even before the payload is checked; any other view
        // reaching this method needs the payload.
        if (v == luckyControlViewHolder.closeImageButton) {
            dismiss();
            return;
        }
        if (luckyDialogPoJo == null) {
            return;
        }
        // A positive multiple disables the clicked view and relabels it to a loading text, so it
        // cannot fire twice; the dialog then closes only when the video's onClose fires. Zero or a
        // negative multiple dismisses at once. The view is cast to Button, so only Buttons may use
        // this listener apart from the close button.
        if (luckyDialogPoJo.multiple > 0) {
            v.setEnabled(false);
            ((Button) v).setText("加载中");
            requestVideo(luckyDialogPoJo.adPoJo);

            // The event label is the product name, "x" and the multiple, e.g. name "Gold" with
            // multiple 2 gives "Goldx2"; it stays empty without a product.
            String event = "";
            if (luckyDialogPoJo.productPoJo != null) {
                event = luckyDialogPoJo.productPoJo.name + "x" + luckyDialogPoJo.multiple;
            }
            String button;
            // Types 1 and 3 are logged as a double-reward click and all other types as a prize
            // click; the host activity must be a CustomActivity or the cast throws.
            if (luckyDialogPoJo.type == 3 || (luckyDialogPoJo.type == 1)) {
                button = "RewardDoubleButtonClick";
            } else {
                button = "PrizeButtonClick";
            }
            ((CustomActivity) getActivity()).baiDuAnalyseEvent(button, event);
        } else {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        // Inflated without a parent; the root is returned on every path, including the early
        // dismiss paths below.
        View root = View.inflate(getContext(), R.layout.lucky_dialog, null);
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return root;
        }

        // Created only after the bundle check; requestVideo and loadInsertAd use it, and both are
        // reached only after this point.
        ydAdManager = new YdAdManager();

        // Reads under the same key that showDialog writes.
        luckyDialogPoJo = (LuckyDialogPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (luckyDialogPoJo == null) {
            dismiss();
            return root;
        }
        // Only a type 43678 payload may lack productPoJo, because loadData shows the rule view for
        // it and returns before reading productPoJo.type.
        if (luckyDialogPoJo.productPoJo == null && luckyDialogPoJo.type != 43678) {
            dismiss();
            return root;
        }
        // loadData must run first because it creates luckyControlViewHolder, which onClick reads.
        // loadAd runs for every valid payload, the rule view included.
        loadData(root);
        loadAd(root, luckyDialogPoJo.adPoJo);
        return root;
    }

    @Override
    public void onStart() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onStart();
        // Sizes the window to the activity's full display metrics and makes the status bar
        // translucent on API 19 and up. It also sets a 50%-alpha black background and turns off
        // back-press and outside-touch cancelling, so the dialog closes only through dismiss.
        DisplayMetrics dpMetrics = new DisplayMetrics();
        WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
        Window window = getDialog().getWindow();
        if (activityWeakReference.get() != null && window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
            window.setLayout(dpMetrics.widthPixels, dpMetrics.heightPixels);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);// 按空否关闭
        }
    }

    public void showDialog(FragmentManager fragmentManager, LuckyDialogPoJo luckyDialogPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // getDialog() is null until the fragment is shown, so calling this on an instance that is
        // already showing does nothing; the tag is a random number from 0 to 4999.
        if (getDialog() == null && fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", luckyDialogPoJo);
            setArguments(bundle);
            // If show throws, for example after the activity has saved its state, the error is
            // swallowed and a short retry toast is shown; the toast is itself guarded in case the
            // activity is gone.
            try {
                show(fragmentManager, (new Random().nextInt(5000)) + "");
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void loadData(View root) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        luckyControlViewHolder = new LuckyControlViewHolder(root);
        luckyControlViewHolder.closeImageButton.setOnClickListener(this);
        // The title is padded with one space on each side; product type 5 overwrites it below.
        luckyControlViewHolder.setTitleTextView(" " + luckyDialogPoJo.title + " ");

        // A rule payload shows only the rule view and skips the product switch, since productPoJo
        // may be null here.
        if (luckyDialogPoJo.type == 43678) {
            (new RuleViewHolder(root)).show();
            return;
        }

        // Types 1 and 3 show the integral view with its own close image, and 2 builds the debris
        // holder. Type 4 builds the product holder, whose callback dismisses. Type 5 hides the
        // main layout, uses the product name as the title and goes straight to an ad. Any other
        // value leaves only the title.
        switch (luckyDialogPoJo.productPoJo.type) {
            case 1:
            case 3:
                luckyControlViewHolder.showIntegral(root, luckyDialogPoJo, this);
                luckyControlViewHolder.integralViewHolder.closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case 2:
                debrisViewHolder = new DebrisViewHolder(root, this);
                debrisViewHolder.setData(luckyDialogPoJo);
                break;
            case 4:
                productViewHolder = new ProductViewHolder(root);
                productViewHolder.setData(luckyDialogPoJo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LuckyDialogFragment.this.dismiss();
                    }
                });
                break;
            case 5:
                luckyControlViewHolder.masterRelativeLayout.setVisibility(View.GONE);
                luckyControlViewHolder.setTitleTextView(luckyDialogPoJo.productPoJo.name);
                loadProductAd(root, luckyDialogPoJo.productPoJo.adPoJo);
                break;
        }
    }

    /**
     * 视频广告
     *
     * @param midPoJo 视频对象
     */
    public void requestVideo(AdPoJo midPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Without an activity or ad object, the request is skipped with an error log and the
        // dialog stays open.
        if (getActivity() == null || midPoJo == null) {
            LogUtil.printE("NullException:" + " media id is null or ad is null");
            return;
        }

        // Closing the video always dismisses this dialog. The media id is passed as it is, without
        // an emptiness check.
        ydAdManager.setOnVideoListener(new OnBaseVideoListener() {
            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onShow() {
            }
        });
        ydAdManager.requestVideo(getActivity(), midPoJo.videoMedia);
    }

    private void loadProduct(RewardPoJo luckProductPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    private void loadIntegral(RewardPoJo luckProductPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    private void loadGold(RewardPoJo luckProductPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    private void loadDebris(RewardPoJo luckProductPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    private void loadProductAd(View root, AdPoJo midPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Media ids are tried in a fixed order: video, then native template in a
        // RedPackageAdDialogFragment, then interstitial. The first non-empty id wins; with no ad
        // object or no id, the dialog just closes.
        if (midPoJo == null) {
            dismiss();
            return;
        }
        if (!TextUtils.isEmpty(midPoJo.videoMedia)) {
            requestVideo(midPoJo);
            return;
        }
        if (!TextUtils.isEmpty(midPoJo.nativeTemplateMedia)) {
            RedPackageAdDialogFragment adDialogFragment = new RedPackageAdDialogFragment();
            WeakReference<RedPackageAdDialogFragment> weakReference = new WeakReference<>(adDialogFragment);
            adDialogFragment.setOnDismiss(new RedPackageAdDialogFragment.OnDismiss() {
                @Override
                public void dismiss() {
                    LuckyDialogFragment.this.dismiss();
                }
            });
            // Closing the red-package dialog also closes this one; the fragment must still be
            // attached here, because getActivity() is not null-checked.
            adDialogFragment.showDialog(getActivity().getSupportFragmentManager(), midPoJo);
            return;
        }
        if (!TextUtils.isEmpty(midPoJo.insertMedia)) {
            loadInsertAd(midPoJo.insertMedia);
            return;
        }
        dismiss();
    }

    private void loadAd(final View root, AdPoJo midPoJo) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // The ad holder height is 98 dp converted to pixels.
        adViewHolder = new AdViewHolder(root, DensityUtils.dip2px(98));
        adViewHolder.requestNativeTemplateAd(midPoJo);
    }

    /**
     * 插屏广告
     *
     * @param medId 广告媒体ID
     */
    private void loadInsertAd(String medId) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns without a request if the fragment has no activity.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
        if (activityWeakReference.get() == null) {
            return;
        }
        // Square interstitial one third of the stored screen width, e.g. a width of 1080 px gives
        // 360 × 360.
        int width = HDBaseDataStorage.getInstance().getWidthPixel() / 3;
        int height = width;
        ydAdManager.requestInterstitial(activityWeakReference.get(), width, height, medId);
        // Closing the interstitial dismisses this dialog.
        ydAdManager.setOnInterstitialListener(new OnBaseInsertListener() {
            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Callback invoked from the fragment's dismiss; it is a separate interface, not
     * DialogFragment's own dismiss.
     */
    public interface OnDismissListener {
        void dismiss();
    }
}
