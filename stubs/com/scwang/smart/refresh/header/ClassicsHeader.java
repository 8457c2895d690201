// Stand-in for SmartRefreshLayout's classic header (see api.RefreshLayout): a line of text shown
// while the layout refreshes.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
        setVisibility(GONE);
    }

    /** The header's background. */
    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** The header's text colour. */
    public ClassicsHeader setAccentColor(int color) {
        setTextColor(color);
        return this;
    }
}
