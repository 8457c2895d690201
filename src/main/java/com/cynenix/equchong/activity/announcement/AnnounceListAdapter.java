package com.cynenix.equchong.activity.announcement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Information;

import java.util.ArrayList;
import java.util.List;

/** The announcement rows: title and text. */
class AnnounceListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Information> items = new ArrayList<>();

    AnnounceListAdapter(Context context) {
        this.context = context;
    }

    Object getItemAt(int position) {
        return items.get(position);
    }

    void replaceData(List<Information> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    void appendData(List<Information> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_announce, parent, false);
        Information information = items.get(position);
        ((TextView) view.findViewById(R.id.tv_announce_title)).setText(information.getTitle());
        ((TextView) view.findViewById(R.id.tv_announce_content)).setText(information.getContent());
        return view;
    }
}
