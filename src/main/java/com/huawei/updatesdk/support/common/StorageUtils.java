/*
 * Formats numbers for display and turns hex text into bytes. A whole percent is shown through the
 * locale's percent format, and a byte count is shown as megabytes inside the upsdk_storage_utils
 * string resource. Each pair of hex digits becomes one signed byte.
 */
package com.huawei.updatesdk.support.common;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.huawei.updatesdk.support.util.ResourceUtils;
import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class StorageUtils {
    public static String formatPercent(int i) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(0);
        // The int is a whole percent, e.g. 45 becomes 0.45, which the percent format scales back
        // by 100 for display.
        return percentInstance.format(i / 100.0f);
    }

    public static String formatSize(Context context, long bytes) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        // Zero bytes is shown as 0 and skips the megabyte conversion.
        if (bytes == 0) {
            return context.getString(ResourceUtils.getStringId(context, "upsdk_storage_utils"), "0");
        }
        DecimalFormat decimalFormat = null;
        // The size is shown in MB (bytes / 1024 / 1024). Above 104857 bytes it gets one fraction
        // digit, e.g. 1,572,864 gives 1.5. Above 10485 bytes it gets two. Anything else, including
        // negative values, shows the fixed text 0.01.
        if (bytes > 104857) {
            decimalFormat = new DecimalFormat("###.#");
        } else if (bytes > 10485) {
            decimalFormat = new DecimalFormat("###.##");
        }
        return decimalFormat != null ? context.getString(ResourceUtils.getStringId(context, "upsdk_storage_utils"), decimalFormat.format(bytes / 1024.0d / 1024.0d)) : context.getString(ResourceUtils.getStringId(context, "upsdk_storage_utils"), "0.01");
    }

    public static byte[] hexStringToBytes(String str) {
		if (0 != 0) {
			AccessGuard.access$0();
		}
		Exist.started();
		Exist.started = Exist.enabled ? 1 : 0;
        char[] charArray = str.toCharArray();
        // Two characters make one byte, so an odd trailing character is ignored.
        int length = charArray.length / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int digit = (Character.digit(charArray[i * 2], 16) << 4) | Character.digit(charArray[(i * 2) + 1], 16);
            // Values from 128 to 255 map to their signed byte form, e.g. "ff" gives 255, which
            // becomes -1.
            if (digit > 127) {
                digit -= 256;
            }
            bytes[i] = (byte) digit;
        }
        return bytes;
    }
}
