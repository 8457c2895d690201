package com.xr.xrsdk;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the news SDK's screens as a host app does, and reads what they show. */
final class XrTestSupport {
    private XrTestSupport() {
    }

    /** The SDK's settings live in statics: each test starts from none. */
    static void reset() {
        TogetherAdAlias.idMapCsj.clear();
        TogetherAdAlias.idMapGdt.clear();
        TogetherAdAlias.CSJ_APP_ID = "";
        TogetherAdAlias.GDT_APP_ID = "";
        TogetherAdAlias.CSJ_APP_WEIGHT = 0;
        TogetherAdAlias.GDT_APP_WEIGHT = 0;
        AdInfo.IS_SDK = true;
        AdInfo.IS_REWARD = false;
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** XRNewsManager.init, then openSDKNews from a host screen. */
    static NewsAdActivity openNews(String appId, String user) {
        XRNewsManager.getInstance().init(RuntimeEnvironment.getApplication(), appId, user);
        Activity host = host();
        XRNewsManager.getInstance().openSDKNews(host);
        return next(host, NewsAdActivity.class);
    }

    /** The news list of the tab shown. */
    static LinearLayout visibleList(androidx.fragment.app.FragmentActivity activity) {
        await(() -> shown(activity) != null);
        return shown(activity).getView().findViewById(R.id.list_ll);
    }

    private static Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        return shown(activity.getSupportFragmentManager());
    }

    /** The shown news page among fm's fragments or, for a page pager inside a fragment, its children's. */
    private static Fragment shown(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NewsFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f;
            }
            Fragment child = f.isAdded() ? shown(f.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The web view shows url: the page starts and finishes loading, as the X5 (system) view reports it. */
    static void load(com.tencent.smtt.sdk.WebView x5, String url) {
        android.webkit.WebView view = (android.webkit.WebView) x5.getView();
        x5.loadUrl(url);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
    }

    /** The url the web view was last asked to load. */
    static String loaded(com.tencent.smtt.sdk.WebView x5) {
        return shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
    }

    /** The screen that activity started last, built and shown. */
    static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row under list whose texts hold text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** How often the server was asked for path. */
    static int asked(server.AppServer server, String path) {
        int n = 0;
        synchronized (server.log) {
            for (String line : server.log) {
                if (line.startsWith(path + " ")) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The texts of all text views under view. */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
