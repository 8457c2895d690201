// Stand-in for the Android support library class of this name (not served; the served
// SmartRefreshLayout kernel 2.0.5 is built against it): the androidx class under the old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
