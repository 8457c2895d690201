/*
 * Plain holder for the state of one native ad, identified by its id: the click type, the download
 * type and the download progress. The constructor sets all four values together, and each can then
 * be read or replaced on its own. toString prints all of them on one line.
 */
package evvitra.cn.inter.javabean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class NativeAdStateData {

    /**
     * Identifies the ad this state belongs to; null is stored as given, without a check.
     */
    private String adId;
    /**
     * 点击类型
     */
    private int clickedType;
    /**
     * 下载类型
     */
    private int downloadType;
    /**
     * download 进度
     */
    private int downloadProgress;

    /**
     * Arguments run adId, clickedType, downloadType, downloadProgress; the last three are all
     * ints, so a swapped pair at a call site still compiles and silently mixes type and progress.
     */
    public NativeAdStateData(String adId, int clickedType,int downloadType, int downloadProgress) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.adId = adId;
        this.clickedType = clickedType;
        this.downloadProgress = downloadProgress;
        this.downloadType=downloadType;
    }

    public String getAdId() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return adId;
    }

    public int getClickedType() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return clickedType;
    }

    public int getDownloadProgress() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return downloadProgress;
    }

    public int getDownloadType() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return downloadType;
    }

    public void setAdId(String adId) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.adId = adId;
    }

    public void setClickedType(int clickedType) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.clickedType = clickedType;
    }

    /**
     * Stored as given; no range such as 0 to 100 is enforced.
     */
    public void setDownloadProgress(int downloadProgress) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadType(int downloadType) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.downloadType = downloadType;
    }

    @Override
    public String toString() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Example output: NativeAdStateData{adId='a1', clickedType=1, downloadType=2,
        // downloadProgress=50}; a null adId prints as null inside the quotes.
        return "NativeAdStateData{" +
                "adId='" + adId + '\'' +
                ", clickedType=" + clickedType +
                ", downloadType=" + downloadType +
                ", downloadProgress=" + downloadProgress +
                '}';
    }
}
