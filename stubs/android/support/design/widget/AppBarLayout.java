// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) was built against: the support name is
// mapped onto its androidx class.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
