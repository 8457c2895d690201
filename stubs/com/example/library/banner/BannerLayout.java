// Stand-in for the banner library com.example.library.banner (not served): a horizontal list that
// shows its adapter's pages side by side.
package com.example.library.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {
    private final RecyclerView list;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return list.getAdapter();
    }
}
