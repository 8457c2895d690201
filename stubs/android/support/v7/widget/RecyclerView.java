// Stand-in for the old Android support library (not served), which the served SmartRefreshLayout
// kernel (io.github.scwang90:refresh-layout-kernel 2.0.5) was built against: the support name is
// mapped onto its androidx class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
