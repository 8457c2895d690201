package com.cynenix.equchong.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.util.EventBusUtil;

/**
 * Edits one text of the goods form: the confirmed text goes on the bus as "key=text", which the
 * form (AddShopActivity.strings) keeps and shows. A read-only good opens no editor.
 */
final class AddShopTextDialog implements DialogInterface.OnClickListener {
    final String key;
    final EditText input;

    private AddShopTextDialog(String key, EditText input) {
        this.key = key;
        this.input = input;
    }

    static void show(AddShopActivity activity, String key, String title, String value) {
        if (AppConfig.readOnly) {
            return;
        }
        EditText input = new EditText(activity);
        input.setText(value);
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton("确定", new AddShopTextDialog(key, input))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBusUtil.post(key + "=" + input.getText().toString().trim());
    }
}
