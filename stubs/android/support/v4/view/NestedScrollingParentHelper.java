// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) was built against: the support name is
// mapped onto its androidx class.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
