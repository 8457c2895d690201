package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an ad's deep link or click URL with the system's handler for it.
 */
public class UrlOpener {
    public static void openDeepLink(Activity activity, String url) {
        open(activity, url);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    private static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            DevLogger.error("open url failed: " + url, e);
        }
    }
}
