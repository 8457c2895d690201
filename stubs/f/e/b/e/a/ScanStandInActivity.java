// Stand-in for the camera screen of the QR-scan launcher (see a_2): answers at once with the text
// of the "equchong.scan" system property, or cancels when it is empty.
package f.e.b.e.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("equchong.scan", "");
        if (text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(a_2.SCAN_RESULT, text));
        }
        finish();
    }
}
