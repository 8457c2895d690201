package evvitra.cn.base.core;

/**
 * The host app's name, package and version, sent with every SDK request.
 */
public class AppInfo {
    private String appName;
    private String pkgName;
    private String appVersion;

    public AppInfo(String appName, String pkgName, String appVersion) {
        this.appName = appName;
        this.pkgName = pkgName;
        this.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
