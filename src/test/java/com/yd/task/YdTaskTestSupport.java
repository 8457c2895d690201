package com.yd.task;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynenix.equchong.AppTestSupport;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import server.YdPaths;
import server.YdTaskPaths;

/** The host's SDK set-up for the task games, and finding their dialogs. */
final class YdTaskTestSupport {
    private YdTaskTestSupport() {
    }

    /** Starts the server and gives the SDK the host's channel and a user of its own. */
    static YdTaskPaths.Player player(String vuid) {
        AppTestSupport.server();
        // Animations end at once, so their frames don't run the clock past the games' timers.
        android.animation.ValueAnimator.setDurationScale(0f);
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "equchong-yd";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        return YdTaskPaths.running.players.computeIfAbsent(vuid, k -> new YdTaskPaths.Player());
    }

    /** The ad network behind a media key has no ad until {@link #fillAgain()}. */
    static void noFill(String mediaKey) {
        FILLED.put(mediaKey, YdPaths.MEDIA.get(mediaKey));
        YdPaths.MEDIA.add(mediaKey, new JsonObject());
    }

    static void fillAgain() {
        for (Map.Entry<String, JsonElement> e : FILLED.entrySet()) {
            YdPaths.MEDIA.add(e.getKey(), e.getValue());
        }
        FILLED.clear();
    }

    private static final Map<String, JsonElement> FILLED = new HashMap<>();

    /** Waits until a dialog of that class shows, and returns its window's views. */
    static View awaitDialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        AppTestSupport.await(() -> shown(activity, type) != null);
        return shown(activity, type).getWindow().getDecorView();
    }

    static Dialog shown(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }
}
