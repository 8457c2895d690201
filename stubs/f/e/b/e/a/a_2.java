// Stand-in for the QR-scan launcher packed in the app (a camera scanner that can't be had here):
// e() asks for a scan with startActivityForResult (REQUEST_CODE); the answering screen
// ScanStandInActivity returns the text set in the "equchong.scan" system property as the scanned
// text, or cancels when it is empty. b() reads the scanned text out of the result.
package f.e.b.e.a;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts a scan; the scanned text comes back to the activity's onActivityResult. */
    public void e() {
        activity.startActivityForResult(new Intent(activity, ScanStandInActivity.class), REQUEST_CODE);
    }

    /** The scanned text of a scan's result, or null when it is not one or was cancelled. */
    public static String b(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getStringExtra(SCAN_RESULT);
    }
}
