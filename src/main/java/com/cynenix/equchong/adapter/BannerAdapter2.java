package com.cynenix.equchong.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.customView.verticalbannerview.BaseBannerAdapter;
import com.cynenix.equchong.customView.verticalbannerview.VerticalBannerView;
import com.cynenix.equchong.model.Information;

import java.util.List;

/** The home tab's notice ticker: each notice's title on one line. */
public class BannerAdapter2 extends BaseBannerAdapter<Information> {
    public BannerAdapter2(List<Information> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        TextView text = new TextView(parent.getContext());
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextColor(Color.parseColor("#333333"));
        return text;
    }

    @Override
    public void setItem(View view, Information data) {
        ((TextView) view).setText(data.getTitle());
    }
}
