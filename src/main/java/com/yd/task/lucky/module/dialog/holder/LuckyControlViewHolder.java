package com.yd.task.lucky.module.dialog.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;

/**
 * The draw dialog's frame: its close button and title, and the points part.
 */
public class LuckyControlViewHolder {
    public final ImageButton closeImageButton;
    public final RelativeLayout masterRelativeLayout;
    private final TextView titleTextView;
    public IntegralViewHolder integralViewHolder;

    public LuckyControlViewHolder(View view) {
        closeImageButton = view.findViewById(R.id.close_ib);
        masterRelativeLayout = view.findViewById(R.id.lucky_master_rl);
        titleTextView = view.findViewById(R.id.lucky_dialog_title_tv);
    }

    public void setTitleTextView(String title) {
        titleTextView.setText(title);
    }

    public void showIntegral(View view, LuckyDialogPoJo pojo, View.OnClickListener listener) {
        integralViewHolder = new IntegralViewHolder(view);
        integralViewHolder.setData(pojo);
        integralViewHolder.submitButton.setOnClickListener(listener);
    }

    public void destroy() {
        if (integralViewHolder != null) {
            integralViewHolder.destroy();
        }
    }
}
