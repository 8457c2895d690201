package com.alibaba.security.biometrics.build;

/**
 * A camera failure, with a code where one is known (-10103: no camera permission).
 */
public class CameraException extends RuntimeException {
    private final int code;

    public CameraException(String message) {
        this(-1, message);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
        code = -1;
    }

    public CameraException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CameraException(Throwable cause) {
        super(cause);
        code = -1;
    }

    public int getCode() {
        return code;
    }
}
