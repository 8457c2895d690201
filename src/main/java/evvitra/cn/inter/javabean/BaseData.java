package evvitra.cn.inter.javabean;

/**
 * The status-only reply of the SDK server (0 ok, 1 decryption failed, 2 parameter check failed).
 */
public class BaseData {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
