package com.cynenix.equchong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.util.ToastUtils;

/**
 * Asks for the exchange (pay) password before an order: confirm hands the typed password to
 * onResult; the dialog's closing, confirmed or cancelled, ends with onFinished.
 */
public class InputDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    /** Gets the typed password, then the dialog's end. */
    public interface SubmitCallback {
        void onResult(String password);

        void onFinished();
    }

    private final Dialog dialog;
    private SubmitCallback callback;

    public InputDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_input);
        dialog.findViewById(R.id.btn_input_confirm).setOnClickListener(this);
        dialog.findViewById(R.id.btn_input_cancel).setOnClickListener(this);
        dialog.setOnDismissListener(this);
    }

    public InputDialog setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_input_title)).setText(title);
        return this;
    }

    public InputDialog setSubmitCallback(SubmitCallback callback) {
        this.callback = callback;
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_input_confirm) {
            String password = ((EditText) dialog.findViewById(R.id.et_input_password)).getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtils.showToast("请输入兑换密码");
                return;
            }
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(password);
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
