// Stand-in for Pangle's (CSJ) base of a custom dislike dialog,
// com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract: a plain Dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
