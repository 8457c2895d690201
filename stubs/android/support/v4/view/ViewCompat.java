// Stand-in for the Android support library class of this name (not served; the served
// SmartRefreshLayout kernel 2.0.5 is built against it): the androidx class under the old name.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
