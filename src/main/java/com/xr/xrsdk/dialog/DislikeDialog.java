package com.xr.xrsdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * Lists an ad's dislike reasons; tapping one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract implements View.OnClickListener {
    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (FilterWord word : words) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setPadding(30, 20, 30, 20);
            item.setTag(word);
            item.setOnClickListener(this);
            layout.addView(item);
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        if (onDislikeItemClick != null) {
            onDislikeItemClick.onItemClick((FilterWord) v.getTag());
        }
        dismiss();
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
