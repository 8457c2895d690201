// Stand-in for the region selector (com.gklee.regionselector, not served): a list dialog per level
// (province, city, district; or industry, kind); the chosen path goes to the listener.
package com.gklee.regionselector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class B {
    /** Told the chosen items, from the top level down. */
    public interface a {
        void a(List<f_2> chosen);
    }

    private final Activity activity;
    private final String title;
    private final ArrayList<f_2> items;
    private final a listener;

    public B(Activity activity, String title, ArrayList<f_2> items, a listener) {
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    public void show() {
        level(items, new ArrayList<f_2>());
    }

    private void level(final List<f_2> choices, final List<f_2> path) {
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).name;
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                f_2 chosen = choices.get(which);
                path.add(chosen);
                if (chosen.children.isEmpty()) {
                    listener.a(path);
                } else {
                    level(chosen.children, path);
                }
            }
        }).show();
    }
}
