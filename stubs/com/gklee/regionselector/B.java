// Stand-in for the region selector library's picker (com.gklee.regionselector, not served): a plain
// list dialog that shows the provinces, then the chosen province's cities, then the city's
// districts, and hands the three names to its listener.
package com.gklee.regionselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class B {
    public interface OnRegionSelectedListener {
        void onRegionSelected(String province, String city, String district);
    }

    private final Context context;
    private final List<f_2> provinces;
    private final OnRegionSelectedListener listener;
    private AlertDialog dialog;

    public B(Context context, List<f_2> provinces, OnRegionSelectedListener listener) {
        this.context = context;
        this.provinces = provinces;
        this.listener = listener;
    }

    public void show() {
        step(provinces, new String[3], 0);
    }

    /** The dialog now shown, or null. */
    public AlertDialog getDialog() {
        return dialog;
    }

    private void step(final List<f_2> items, final String[] chosen, final int level) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        dialog = new AlertDialog.Builder(context).setItems(names, new Choice(this, items, chosen, level)).create();
        dialog.show();
    }

    static final class Choice implements DialogInterface.OnClickListener {
        final B picker;
        final List<f_2> items;
        final String[] chosen;
        final int level;

        Choice(B picker, List<f_2> items, String[] chosen, int level) {
            this.picker = picker;
            this.items = items;
            this.chosen = chosen;
            this.level = level;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            f_2 item = items.get(which);
            chosen[level] = item.name;
            if (level < 2 && !item.children.isEmpty()) {
                picker.step(item.children, chosen, level + 1);
            } else {
                picker.dialog = null;
                picker.listener.onRegionSelected(chosen[0], chosen[1], chosen[2] == null ? "" : chosen[2]);
            }
        }
    }
}
