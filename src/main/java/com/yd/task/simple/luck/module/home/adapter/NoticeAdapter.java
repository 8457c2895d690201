package com.yd.task.simple.luck.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.task.simple.luck.module.home.pojo.NoticePoJo;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice flipper's lines.
 */
public class NoticeAdapter extends BaseAdapter {
    private final List<String> data = new ArrayList<>();

    public void setDatas(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<NoticePoJo> list) {
        data.clear();
        if (list != null) {
            for (NoticePoJo noticePoJo : list) {
                data.add(noticePoJo.desc);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        textView.setText(data.get(position));
        return textView;
    }
}
