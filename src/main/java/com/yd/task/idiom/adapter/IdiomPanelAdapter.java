package com.yd.task.idiom.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The key panel: each tap adds its character to the answer; once the answer is as long as the
 * missing part (the blanks of the idiom shown, the key's length at most) it goes to the key
 * listener and the panel starts again.
 */
public class IdiomPanelAdapter extends RecyclerView.Adapter<IdiomPanelAdapter.KeyHolder> {
    private final List<String> data = new ArrayList<>();
    private final StringBuilder answer = new StringBuilder();
    private String successData = "";
    private OnKeyListener keyListener;

    public interface OnKeyListener {
        void onKey(String answer);
    }

    public void setData(List<String> list) {
        data.clear();
        answer.setLength(0);
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSuccessData(String successData) {
        this.successData = successData == null ? "" : successData;
    }

    public void setKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    final void onKey(String word) {
        answer.append(word);
        if (answer.length() >= successData.length()) {
            String full = answer.toString();
            answer.setLength(0);
            if (keyListener != null) {
                keyListener.onKey(full);
            }
        }
    }

    @NonNull
    @Override
    public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(20);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#FF8F00"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110));
        return new KeyHolder(this, textView);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
        holder.textView.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final IdiomPanelAdapter adapter;
        final TextView textView;

        KeyHolder(IdiomPanelAdapter adapter, TextView textView) {
            super(textView);
            this.adapter = adapter;
            this.textView = textView;
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.onKey(textView.getText().toString());
        }
    }
}
