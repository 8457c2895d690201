package com.alibaba.security.biometrics.service.util;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks camera sizes: the one whose width/height ratio is nearest the target and whose width is
 * at least the minimum (the largest size when none is wide enough).
 */
public class CamParaUtil {
    private static final CamParaUtil INSTANCE = new CamParaUtil();

    public static CamParaUtil getInstance() {
        return INSTANCE;
    }

    public Camera.Size getPropPreviewSize(List<Camera.Size> sizes, float ratio, int minWidth, int minHeight) {
        return pick(sizes, ratio, minWidth, minHeight);
    }

    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return pick(sizes, ratio, minWidth, 0);
    }

    private static Camera.Size pick(List<Camera.Size> sizes, float ratio, int minWidth, int minHeight) {
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size s : sizes) {
            if (largest == null || s.width * s.height > largest.width * largest.height) {
                largest = s;
            }
            if (s.width < minWidth || s.height < minHeight) {
                continue;
            }
            if (best == null || Math.abs((float) s.width / s.height - ratio) < Math.abs((float) best.width / best.height - ratio)) {
                best = s;
            }
        }
        return best != null ? best : largest;
    }
}
