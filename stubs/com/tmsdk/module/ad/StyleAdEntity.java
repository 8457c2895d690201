// Stand-in for Tencent TMSDK's StyleAdEntity (the "Tz" download-to-earn ad), with the fields the task centre reads.
package com.tmsdk.module.ad;

public class StyleAdEntity {
    public enum AD_TYPE {APP, WEB}

    public AD_TYPE mAdType = AD_TYPE.APP;
    public int mStyleId;
    public String mMainTitle;
    public String mSubTitle;
    public String mBtnText;
    public String mIconUrl;
    public String mPkgName;
    public String mDownloadUrl;
}
