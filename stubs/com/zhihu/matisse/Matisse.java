// Stand-in for Matisse (com.zhihu.matisse, not served), the photo picker: from(activity)
// .choose(MimeType.ofImage()).maxSelectable(n).forResult(code) opens the system's image picker;
// obtainPathResult reads the chosen paths from the result (Matisse's own extra, else the picked file).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The result extra holding the chosen paths, as Matisse names it. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this);
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths == null) {
            paths = new ArrayList<>();
            if (data.getData() != null && "file".equals(data.getData().getScheme())) {
                paths.add(data.getData().getPath());
            }
        }
        return paths;
    }
}
