package com.cynenix.equchong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * Asks whether to switch the business circle to a city: a question, the city, and the cancel and
 * confirm buttons, which both report to the confirm listener (false, true).
 */
public class CityChangeDialog extends Dialog implements View.OnClickListener {
    /** The answer: true to switch. */
    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }

    private final TextView title;
    private final TextView city;
    private OnConfirmListener listener;

    public CityChangeDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_city_change);
        title = findViewById(R.id.tv_dialog_title);
        city = findViewById(R.id.tv_dialog_city);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    public void setContent(String question, String cityName) {
        title.setText(question);
        city.setText(cityName);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.btn_dialog_confirm;
        if (listener != null) {
            listener.onConfirm(confirm);
        } else {
            dismiss();
        }
    }
}
