package com.yd.base.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Small helpers shared by the task modules.
 */
public class Infrastructure {

    /**
     * A deep copy of a Serializable object through serialization; null when it can't be copied.
     */
    public static Object cloneObj(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
