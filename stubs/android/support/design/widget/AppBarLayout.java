// Stand-in for the Android support library class of this name (not served; the served
// SmartRefreshLayout kernel 2.0.5 is built against it): the androidx class under the old name.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
