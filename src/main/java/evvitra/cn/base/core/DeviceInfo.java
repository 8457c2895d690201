package evvitra.cn.base.core;

/**
 * The device fields sent with every SDK request. os is 1 for Android; devicetype 1 phone, 2 pad.
 */
public class DeviceInfo {
    private int os = 1;
    private String osv;
    private String make;
    private String model;
    private String imei = "";
    private String oaid = "";
    private String idfa = "";
    private String anid = "";
    private String mac = "";
    private int sw;
    private int sh;
    private int devicetype = 1;
    private String userAgent = "";

    public int getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getAnid() {
        return anid;
    }

    public void setAnid(String anid) {
        this.anid = anid;
    }

    public String getMac() {
        return mac;
    }

    public int getSw() {
        return sw;
    }

    public int getSh() {
        return sh;
    }

    public void setScreen(int sw, int sh) {
        this.sw = sw;
        this.sh = sh;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
