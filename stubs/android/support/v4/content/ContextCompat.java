// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) was built against: the support name is
// mapped onto its androidx class.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
