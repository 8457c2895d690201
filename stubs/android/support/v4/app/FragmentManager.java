// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// header (io.github.scwang90:refresh-header-classics 2.0.5) asks about: no screen of this app is a
// support FragmentActivity, so the header only finds that out.
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Object> getFragments();
}
