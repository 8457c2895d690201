// Stand-in for the OneWay ad SDK, which can't be had: its configure entry.
package mobi.oneway.export.Ad;

import android.app.Activity;

public class OnewaySdk {
    public static void configure(Activity activity, String publishId) {
    }
}
