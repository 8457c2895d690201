package com.yd.activity;

import android.content.Context;
import android.content.Intent;

import com.yd.activity.activity.TopNActivity;
import com.yd.base.util.log.LogUtil;

/**
 * Opens the task centre's own game pages (TopN, drink, walk, download-to-earn). TopN's ranking is
 * its own screen. The others are not in this program: each is asked for by the host's page action
 * with its page name, and a host that declares no such page leaves the click without effect.
 */
public class Navigator {
    static final String ACTION_PAGE = "com.yd.app.action.DraftActivity";
    static final String EXTRA_PAGE = "page";
    private static Navigator instance;

    public static synchronized Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    private void navigate(Context context, String page) {
        if (context == null) return;
        Intent intent = new Intent(ACTION_PAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PAGE, page);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            LogUtil.printE("Navigator: no page for " + page);
            return;
        }
        context.startActivity(intent);
    }

    public void navigateToTopN(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, TopNActivity.class));
        }
    }

    public void navigateToDrink(Context context) {
        navigate(context, "drink");
    }

    public void navigateToWalk(Context context) {
        navigate(context, "walk");
    }

    public void navigateToTzDownload(Context context) {
        navigate(context, "tz");
    }
}
