// Stand-in for the region selector library's picker (com.gklee.regionselector, not served): a plain
// list dialog per level (province, then the chosen province's cities, then the city's districts; or
// industry, kind); the chosen names, or the chosen path, go to the listener.
package com.gklee.regionselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class B {
    public interface OnRegionSelectedListener {
        void onRegionSelected(String province, String city, String district);
    }

    /** Told the chosen items, from the top level down. */
    public interface a {
        void a(List<f_2> chosen);
    }

    private final Context context;
    private final String title;
    private final List<f_2> provinces;
    private final OnRegionSelectedListener listener;
    private final a pathListener;
    private AlertDialog dialog;

    public B(Context context, List<f_2> provinces, OnRegionSelectedListener listener) {
        this(context, null, provinces, listener, null);
    }

    public B(Context context, String title, ArrayList<f_2> items, a listener) {
        this(context, title, items, null, listener);
    }

    private B(Context context, String title, List<f_2> items, OnRegionSelectedListener listener, a pathListener) {
        this.context = context;
        this.title = title;
        this.provinces = items;
        this.listener = listener;
        this.pathListener = pathListener;
    }

    public void show() {
        step(provinces, new ArrayList<f_2>());
    }

    /** The dialog now shown, or null. */
    public AlertDialog getDialog() {
        return dialog;
    }

    private void step(final List<f_2> items, final List<f_2> chosen) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setItems(names, new Choice(this, items, chosen)).create();
        dialog.show();
    }

    void chosen(List<f_2> path) {
        dialog = null;
        if (listener != null) {
            listener.onRegionSelected(path.get(0).name, path.size() > 1 ? path.get(1).name : "",
                    path.size() > 2 ? path.get(2).name : "");
        } else {
            pathListener.a(path);
        }
    }

    static final class Choice implements DialogInterface.OnClickListener {
        final B picker;
        final List<f_2> items;
        final List<f_2> chosen;

        Choice(B picker, List<f_2> items, List<f_2> chosen) {
            this.picker = picker;
            this.items = items;
            this.chosen = chosen;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            f_2 item = items.get(which);
            chosen.add(item);
            if (item.children.isEmpty() || (picker.listener != null && chosen.size() == 3)) {
                picker.chosen(chosen);
            } else {
                picker.step(item.children, chosen);
            }
        }
    }
}
