// Stand-in for Matisse's SelectionCreator (see Matisse): opens the system image picker.
package com.zhihu.matisse;

import android.content.Intent;

public final class SelectionCreator {
    private final Matisse matisse;
    private int max = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator maxSelectable(int max) {
        this.max = max;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
