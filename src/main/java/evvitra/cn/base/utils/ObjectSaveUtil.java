package evvitra.cn.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps one Serializable object per key in the app's files directory.
 */
public class ObjectSaveUtil {

    public static void saveObject(Context context, String key, Object object) {
        if (context == null || !(object instanceof Serializable)) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            AppUtil.log("ObjectSaveUtil", "save " + key + ":" + e);
        }
    }

    public static Object readObject(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            AppUtil.log("ObjectSaveUtil", "read " + key + ":" + e);
            return null;
        }
    }
}
