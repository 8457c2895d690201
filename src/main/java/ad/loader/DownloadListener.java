package ad.loader;

/**
 * 广告下载的事件接口
 */
public interface DownloadListener {
    /**
     * 下载开始或者恢复
     *
     * @param currentBytes  当前已下载文件大小
     * @param totalBytes    下载文件总大小
     * @param url           下载地址
     * @param filePath      下载文件路径
     */
    void onDownloadActive(long currentBytes, long totalBytes, String url, String filePath);

    /**
     * 下载暂停
     *
     * @param url           下载地址
     * @param filePath      下载文件路径
     * @param totalBytes    下载文件总大小
     * @param currentBytes  当前已下载文件大小
     */
    void onDownloadPaused(long currentBytes, long totalBytes, String url, String filePath);

    /**
     * 下载失败
     *
     * @param totalBytes    下载文件总大小
     * @param currentBytes  当前已下载文件大小
     * @param url           下载地址
     * @param filePath      下载文件路径
     */
    void onDownloadFailed(long currentBytes, long totalBytes, String url, String filePath);

    /**
     * 下载完成
     *
     * @param downloadId      下载任务id
     * @param url             下载地址
     * @param path            下载文件路径
     */
    void onDownloadFinished(long downloadId, String url, String path);

    /**
     * 应用已安装
     */
    void onInstalled(String pkgname, String path);

    /**
     * Unlike the other events, onIdle carries no URL, path or byte counts. In the active, paused
     * and failed events, currentBytes always comes before totalBytes in the signature.
     */
    void onIdle();
}
