package mobi.oneway.export.tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;

/**
 * Base of the listeners that stand between the campaigns of a placement and the host's
 * listener: every event is reported; the host hears "ready" once per placement (from the first
 * campaign that is ready) and a failure only while no campaign of the placement is ready.
 */
public class AdTracker {
    private static final Map<String, boolean[]> states = new HashMap<>();
    /** The reported events, "placement type event detail", in order. */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    protected final AdType adType;
    protected final String placementId;
    protected final int priority;
    protected final EventReporter eventReporter = new EventReporter();

    public AdTracker(AdType adType, String placementId, int priority) {
        this.adType = adType;
        this.placementId = placementId;
        this.priority = priority;
    }

    /** [0] some campaign is ready, [1] ready was told, [2] a failure was told. */
    private boolean[] state() {
        synchronized (states) {
            boolean[] s = states.get(placementId);
            if (s == null) {
                s = new boolean[3];
                states.put(placementId, s);
            }
            return s;
        }
    }

    /** Starts a new load of the placement: nothing ready, nothing told. */
    public static void reset(String placementId) {
        synchronized (states) {
            states.remove(placementId);
        }
    }

    protected void markReady() {
        state()[0] = true;
    }

    protected void markFailed() {
    }

    protected boolean shouldNotifyReady() {
        boolean[] s = state();
        if (s[1]) {
            return false;
        }
        s[1] = true;
        return true;
    }

    protected boolean shouldNotifyFailure() {
        boolean[] s = state();
        if (s[0] || s[2]) {
            return false;
        }
        s[2] = true;
        return true;
    }

    public class EventReporter {
        public void report(EventType type, String detail) {
            String line = placementId + " " + adType + " " + type + (detail == null ? "" : " " + detail);
            reports.add(line);
            Log.d("OnewayTracker", line);
        }
    }
}
