/*
 * Shows a full-screen, non-cancelable confirmation for redeeming one mall item, then runs the
 * redemption and shows its result in the same dialog. showDialog stores the item in the arguments.
 * onCreateView reads it back in loadData and fills the title, the cost text and two buttons,
 * leaving the item on the right button's tag. A right-button tap reports the exchange through
 * LuckyHttpDataStorage. On success the dialog either opens the returned URL and closes, or
 * switches to a second state that shows an exchange code, where the left button copies the code
 * and the right button opens the records list. The isExchange flag separates the two states and is
 * passed to the dismiss listener.
 */
package com.yd.task.lucky.module.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.task.lucky.Navigator;
import com.yd.task.lucky.R;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.dialog.pojo.LuckyTipPoJo;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;
import com.yd.task.manager.module.web.WebActivity;
import com.yd.task.manager.module.web.WebBarStylePoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

public class LuckyTipDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleTextView;
    private TextView descTextView;
    private Button leftButton;
    private Button rightButton;
    /**
     * Receives isExchange from each call to this class's dismiss(), so a caller can tell a
     * completed redemption from a plain close.
     */
    private OnDismissListener onDismissListener;
    /**
     * False while the dialog asks for confirmation; set true only when the server answers with
     * code 200, which changes what both buttons do.
     */
    private boolean isExchange;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.lucky_dialog_tip, null);
        loadData(rootView);
        return rootView;
    }

    /**
     * Missing arguments or a missing item close the dialog at once, before any view is bound, so
     * the click handlers are never wired in that case.
     */
    private void loadData(View rootView) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        // The key must match the one written by showDialog.
        MallPoJo data = (MallPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (data == null) {
            dismiss();
            return;
        }


        isExchange = false;

        titleTextView = rootView.findViewById(R.id.title_tv);
        descTextView = rootView.findViewById(R.id.desc_tv);
        leftButton = rootView.findViewById(R.id.left_btn);
        rightButton = rootView.findViewById(R.id.right_btn);


        titleTextView.setText("确定要兑换么？");
        // For example, integral 500 and unit "pts" give 该商品消耗500pts; both fields go through %s, so
        // a null field shows as "null".
        String desc = String.format("该商品消耗%s%s", data.integral,data.unit);
        descTextView.setText(desc);
        leftButton.setText("取消");
        rightButton.setText("确定");
        // The item rides on the right button's tag, and rightButtonClick reads it back from there
        // rather than from a field.
        rightButton.setTag(data);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

    }

    /**
     * Stretches the dialog window to the whole display size over a half-transparent black
     * backdrop, and turns off both back-press and outside-touch cancel, so the dialog closes only
     * through dismiss().
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(this.getActivity());
        Window window = this.getDialog().getWindow();
        // Returns without sizing if the fragment is no longer attached to an activity or the
        // dialog has no window.
        if (weakReference.get() == null || window == null) {
            return;
        }
        // The translucent status flag exists only from KitKat onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        weakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置对话框的大小
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity because the fragment is the single listener for both.
        if (v == leftButton) {
            leftButtonClick(v);
        } else if (v == rightButton) {
            rightButtonClick(v);
        }
    }

    private void leftButtonClick(View v) {
        // In the exchange-code state, the left button's tag holds the code set by the success
        // callback; otherwise this tap is a plain cancel.
        if (isExchange) {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("playerId", (String) v.getTag());
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
            }
        }
        dismiss();
    }

    private void rightButtonClick(View v) {
        MallPoJo pojo = (MallPoJo) v.getTag();
        // Blocks repeat requests, and closing, while one is pending. Both callbacks below
        // re-enable both buttons.
        v.setEnabled(false);
        // Second state: the code is already shown, so this tap only opens the redemption records
        // and closes the dialog.
        if (isExchange) {
            Navigator.getInstance().navigateToMallRecordsListActivity(v.getContext());
            dismiss();
            return;
        }

        // The label changes to 兑换中 and the cancel button is disabled as well, so the dialog cannot
        // be closed while the request is pending.
        rightButton.setText("兑换中");
        leftButton.setEnabled(false);

        String id = pojo.exchangeId;
        LuckyHttpDataStorage.getInstance().reportExchange(id, new LuckyHttpDataStorage.OnHttpDataListener<LuckyTipPoJo>() {
            @Override
            public void resort(LuckyTipPoJo data) {
                v.setEnabled(true);
                leftButton.setEnabled(true);
                // Only code 200 counts as success; any other code leaves isExchange false and
                // restores the confirm label so the user can try again.
                if (data.code == 200) {
                    isExchange = true;
                    // An empty exchange code means the reward is delivered through a URL.
                    // isBrowser picks an external viewer via ACTION_VIEW; otherwise the in-app
                    // WebActivity opens with a white bar and black icons. Either way the dialog
                    // closes and the listener receives true.
                    if (TextUtils.isEmpty(data.exchangeCode)) {
                        if (data.isBrowser) {
                            Uri content_url = Uri.parse(data.url);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            WebBarStylePoJo style = new WebBarStylePoJo();
                            style.backgroundColor = "#FFFFFF";
                            style.iconColor = "#000000";
                            WebActivity.launch(getActivity(), data.url, style);
                        }
                        dismiss();
                    } else {
                        // A non-empty code keeps the dialog open in its second state, with the
                        // code shown in bold and stored on the left button's tag for copying.
                        leftButton.setText("复制");
                        rightButton.setText("查看详情");
                        // Appending "" turns a null tip into the text "null" instead of passing
                        // null.
                        titleTextView.setText(data.tip + "");
                        String desc = String.format("兑换码: %s", data.exchangeCode);
                        descTextView.setText(desc);
                        leftButton.setTag(data.exchangeCode);
                        descTextView.getPaint().setFakeBoldText(true);
                    }
                } else {
                    rightButton.setText("确定");
                }
            }

            @Override
            public void error(Exception e) {
                v.setEnabled(true);
                leftButton.setEnabled(true);
                rightButton.setText("确定");
            }
        });
    }


    /**
     * Notifies the listener before the fragment is removed. loadData may call this during
     * onCreateView when arguments are missing, and isExchange is still false then.
     */
    @Override
    public void dismiss() {
        if (onDismissListener != null) {
            onDismissListener.dismiss(isExchange);
        }
        super.dismiss();
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    /**
     * Does nothing when this instance already has a dialog or no manager is given. The item is
     * stored in the arguments before show so that loadData can find it, and the tag is a random
     * number from 0 to 4999. If show throws, for example after the host's state was saved, a retry
     * toast is shown instead.
     */
    public void showDialog(FragmentManager manger, MallPoJo pojo) {
        if (getDialog() != null) {
            return;
        }
        if (manger == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", pojo);
        setArguments(bundle);
        try {
            show(manger, "" + new Random().nextInt(5000));
        } catch (Exception e) {
            try {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                // do nothing
            }
        }
    }


    /**
     * Called from dismiss(); the flag is true once a redemption has succeeded.
     */
    public interface OnDismissListener {
        void dismiss(boolean isExchange);
    }
}
