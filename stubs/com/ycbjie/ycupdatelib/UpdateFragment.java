// Stand-in for the update library's dialog (ycupdatelib, not served): it offers the new version and,
// on "update now", opens the download address.
package com.ycbjie.ycupdatelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateFragment {
    private UpdateFragment() {
    }

    /** force: no "later" button. apkName and packageName name the download. */
    public static void showFragment(final Activity activity, boolean force, final String url, String apkName,
                                    String content, String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(apkName)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new OpenUrl(activity, url));
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    static final class OpenUrl implements DialogInterface.OnClickListener {
        final Activity activity;
        final String url;

        OpenUrl(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
