package com.yd.task.answer.modules.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The quiz home's notice lines, one at a time in its flipper.
 */
public class NoticeFlipperAdapter extends BaseAdapter {
    private final List<String> notices;

    public NoticeFlipperAdapter(List<String> notices) {
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(notices.get(position));
        return textView;
    }
}
