// Stand-in for the MSA device-identifier library (OAID), which can't be had: its loader entry.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
