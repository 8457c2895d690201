// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) was built against: the support name is
// mapped onto its androidx class.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
