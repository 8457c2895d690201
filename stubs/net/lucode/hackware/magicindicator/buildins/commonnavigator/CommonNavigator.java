// Stand-in for MagicIndicator's CommonNavigator (not served): a row of the adapter's title views;
// the selected one is told so.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setLeftPadding(int padding) {
        setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setRightPadding(int padding) {
        setPadding(getPaddingLeft(), getPaddingTop(), padding, getPaddingBottom());
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /** Makes one title view per page. */
    public void build() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            LayoutParams lp = adjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView((View) title, lp);
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) getChildAt(i);
            if (i == position) {
                title.onSelected(i, getChildCount());
            } else {
                title.onDeselected(i, getChildCount());
            }
        }
    }
}
