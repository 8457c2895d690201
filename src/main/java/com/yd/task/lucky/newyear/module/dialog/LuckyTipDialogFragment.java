/*
 * A confirmation dialog for exchanging a mall item. showDialog puts a MallPoJo in the arguments,
 * and loadData shows that item's cost. The right button reports the exchange through
 * LuckyNewYearHttpDataStorage. A reply with code 200 sets isExchange, which switches what both
 * buttons do: left copies the returned exchange code to the clipboard and right opens the records
 * list. If the reply has no code, the dialog opens result.url and closes. Every close goes through
 * dismiss(), which hands isExchange to the optional listener.
 */
package com.yd.task.lucky.newyear.module.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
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

import com.yd.task.lucky.newyear.Navigator;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyTipPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.manager.module.web.WebActivity;
import com.yd.task.manager.module.web.WebBarStylePoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

public class LuckyTipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Stays false until a report answers with code 200. It decides what both buttons do and is
     * passed to the listener in dismiss().
     */
    private boolean isExchange;

    private TextView titleTextView;
    private TextView descTextView;
    private Button leftButton;
    private Button rightButton;

    private OnDismissListener onDismissListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the root's layout params are not applied;
        // onStart sets the window's size instead.
        View view = View.inflate(getContext(), R.layout.lucky_new_year_dialog_tip, null);
        loadData(view);
        return view;
    }

    /**
     * If the arguments or the item are missing, the dialog is dismissed before any view is bound,
     * and the buttons get no listeners.
     */
    private void loadData(@NonNull View view) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        MallPoJo poJo = (MallPoJo) arguments.getSerializable("xzDJ82iMCrP&]H");
        if (poJo == null) {
            dismiss();
            return;
        }
        // Reset on each new view, so the dialog always opens in confirm mode.
        isExchange = false;

        titleTextView = view.findViewById(R.id.title_tv);
        descTextView = view.findViewById(R.id.desc_tv);
        leftButton = view.findViewById(R.id.left_btn);
        rightButton = view.findViewById(R.id.right_btn);

        titleTextView.setText("确定要兑换么？");
        // The two values are joined with nothing between them, so an integral of 100 and a unit
        // string U gives "100U" inside the sentence.
        descTextView.setText(String.format("该商品消耗%s%s", poJo.integral, poJo.unit));
        leftButton.setText("取消");
        rightButton.setText("确定");

        // The item rides on the right button's tag, and rightButtonClick reads it back.
        rightButton.setTag(poJo);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }


    @Override
    public void onClick(@NonNull View view) {
        // The check is by identity against the stored buttons, so clicks from any other view do
        // nothing.
        if (view == leftButton) {
            leftButtonClick(view);
        } else if (view == rightButton) {
            rightButtonClick(view);
        }
    }

    /**
     * In confirm mode this only closes the dialog. After an exchange it copies the left button's
     * tag, the exchange code set in resort, as plain text. If there is no clipboard service it
     * copies nothing, but the dialog still closes.
     */
    private void leftButtonClick(@NonNull View view) {
        if (isExchange) {
            ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("playerId", (String) view.getTag());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
        }
        dismiss();
    }

    private void rightButtonClick(@NonNull final View view) {
        MallPoJo poJo = (MallPoJo) view.getTag();

        // Stays disabled while the report is in flight, so repeated taps send no second request;
        // the left button too, so the dialog is not closed under the reply. Both callbacks enable
        // them again.
        view.setEnabled(false);
        // Once exchanged, the right button goes to the records list and reports nothing again.
        if (isExchange) {
            Navigator.getInstance().navigateToMallRecordsListActivity(view.getContext());
            dismiss();
            return;
        }
        // The in-progress label is put back to the confirm label on a non-200 reply or an error.
        rightButton.setText("兑换中");
        leftButton.setEnabled(false);

        String id = poJo.exchangeId;

        // 上报兑换
        LuckyNewYearHttpDataStorage.getInstance().reportExchange(id, new LuckyNewYearHttpDataStorage.OnHttpDataListener<LuckyTipPoJo>() {
            @Override
            public void resort(LuckyTipPoJo result) {
                view.setEnabled(true);
                leftButton.setEnabled(true);
                // Only 200 counts as success. Any other code keeps isExchange false, so the next
                // tap sends a fresh report.
                if (result.code == 200) {
                    isExchange = true;
                    // With no exchange code, the reward is opened from result.url. It goes to an
                    // external app through ACTION_VIEW with NEW_TASK, or to WebActivity with a
                    // white bar and black icons. The dialog then closes and the listener gets
                    // true.
                    if (TextUtils.isEmpty(result.exchangeCode)) {
                        if (result.isBrowser) {
                            Uri uri = Uri.parse(result.url);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            WebBarStylePoJo barStylePoJo = new WebBarStylePoJo();
                            barStylePoJo.backgroundColor = "#FFFFFF";
                            barStylePoJo.iconColor = "#000000";

                            WebActivity.launch(getActivity(), result.url, barStylePoJo);
                        }
                        dismiss();
                    } else {
                        // With a code, the dialog stays open in exchanged mode. The code goes on
                        // the left button's tag for copying.
                        leftButton.setText("复制");
                        rightButton.setText("查看详情");
                        // Joining with "" turns any tip value into text, so a null tip shows as
                        // "null".
                        titleTextView.setText("" + result.tip);
                        descTextView.setText(String.format("兑换码: %s", result.exchangeCode));

                        leftButton.setTag(result.exchangeCode);

                        // The exchange code is bolded through the description's paint, not through
                        // a typeface.
                        TextPaint paint = descTextView.getPaint();
                        paint.setFakeBoldText(true);
                    }
                } else {
                    rightButton.setText("确定");
                }
            }

            @Override
            public void error(Exception error) {
                view.setEnabled(true);
                leftButton.setEnabled(true);
                rightButton.setText("确定");
            }
        });
    }


    /**
     * The window is sized to the full display and given a translucent dark backdrop. Back presses
     * and outside taps are turned off, so the dialog closes only through the buttons, and
     * dismiss() with its listener call always runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());

        Window dialogWindow = getDialog().getWindow();
        // Returns early if the fragment is no longer attached or the dialog has no window.
        // getDialog() itself is not null-checked.
        if (activityWeakReference.get() == null || dialogWindow == null) {
            return;
        }

        // The translucent status flag is added only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);

        dialogWindow.setLayout(dm.widthPixels, dm.heightPixels);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * Shows the dialog only if this instance has no dialog yet and a manager is given. The item is
     * stored under the same key that loadData reads. The tag is a random number from 0 to 4999. If
     * show throws, a retry toast appears when an activity is still attached.
     */
    public void showDialog(FragmentManager fragmentManager, MallPoJo poJo) {
        if (getDialog() == null && fragmentManager != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("xzDJ82iMCrP&]H", poJo);
            setArguments(mBundle);

            try {
                show(fragmentManager, "" + new Random().nextInt(5000));
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception et) {
                    // 无需处理
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // The listener is called before super.dismiss(), with the isExchange value at that moment.
        if (onDismissListener != null) {
            onDismissListener.dismiss(isExchange);
        }
        super.dismiss();
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void dismiss(boolean isExchange);
    }
}
