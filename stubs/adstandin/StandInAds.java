// Shared by the ad-network stand-ins (GDT, Pangle, Kuaishou, Baidu, Sigmob, InMobi, HyAdX, OneWay,
// JD, YLB...), whose SDKs can't be had: whether a slot fills, the plain placeholder an ad shows,
// and the main-thread hand-off of their callbacks. A slot id containing "nofill" never fills, so a
// waterfall list can name a network that fails.
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAds {
    /** How long a shown splash or video stays before it closes, in ms. */
    public static final long SHOW_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static boolean fills(String slotId) {
        return slotId != null && !slotId.isEmpty() && !slotId.contains("nofill");
    }

    /** A plain view standing for the ad: the network's name and the slot on a solid colour. */
    public static TextView placeholder(Context context, String network, String slotId) {
        TextView view = new TextView(context);
        view.setText(network + " ad " + slotId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE082);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        return view;
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delay) {
        MAIN.postDelayed(task, delay);
    }
}
