package com.xr.xrsdk;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * WebView client that keeps every link in this WebView and sets up the reading reward and ad views
 * after each page finishes.
 */
class NovelWebActivity$17 extends WebViewClient {
    final NovelWebActivity activity;

    NovelWebActivity$17(NovelWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // 0 is View.VISIBLE; onPageFinished sets it back to 8, View.GONE.
        NovelWebActivity.access$2900(this.activity).setVisibility(0);
    }

    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Loading here and returning true keeps the link inside this WebView. This overload is
        // used from API 21; the string overload below covers older versions.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        webView.loadUrl(s);
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        NovelWebActivity.access$2900(this.activity).setVisibility(8);
        // Matching is by substring, so a marker anywhere in the URL counts, including inside a
        // query value. These pages hide the access$3000 view and its inner view and set
        // access$3102 false; every other page shows both and sets it true.
        if (url.contains("chapter?") || url.contains("desc?") || url.contains("type?") || url.contains("search?") || url.contains("shelf?")) {
            NovelWebActivity.access$3000(this.activity).setVisibility(8);
            NovelWebActivity.access$3000(this.activity).getView().setVisibility(8);
            NovelWebActivity.access$3102(this.activity, false);
        } else {
            NovelWebActivity.access$3000(this.activity).setVisibility(0);
            NovelWebActivity.access$3000(this.activity).getView().setVisibility(0);
            NovelWebActivity.access$3102(this.activity, true);
        }
        // The URL is stored on every finished page, chapter or not.
        NovelWebActivity.access$3202(url);
        if (url.contains("chapter?")) {
            // A pending access$1000 object is cancelled and cleared before the chapter is handled,
            // just as it is when leaving chapter pages below.
            if (NovelWebActivity.access$1000(this.activity) != null) {
                NovelWebActivity.access$1000(this.activity).cancel();
                NovelWebActivity.access$1002(this.activity, null);
            }
            NovelWebActivity.access$3300(this.activity);
            // When access$200 is true, the reward panel is prepared with access$300(100). One of
            // three outcomes then follows, depending on access$100, access$3700 and a random draw.
            if (NovelWebActivity.access$200()) {
                NovelWebActivity.access$300(this.activity, 100);
                NovelWebActivity.access$600(this.activity).setVisibility(0);
                if (NovelWebActivity.access$100(this.activity)) {
                    NovelWebActivity.access$500(this.activity).setVisibility(8);
                    NovelWebActivity.access$600(this.activity).setVisibility(8);
                    NovelWebActivity.access$400(this.activity).setVisibility(0);
                    // The tip text depends on access$1300 being exactly 1 and on access$2400. Any
                    // other value clears the tip.
                    if (NovelWebActivity.access$1300(this.activity) == 1) {
                        if (NovelWebActivity.access$2400(this.activity)) {
                            NovelWebActivity.access$3400(this.activity).setText("恭喜您认真阅读章节内容，获得" + NovelWebActivity.access$2500() + "+" + NovelWebActivity.access$2600());
                        } else {
                            NovelWebActivity.access$3400(this.activity).setText("恭喜您认真阅读章节内容，获得" + NovelWebActivity.access$2500() + "奖励！");
                        }
                    } else {
                        NovelWebActivity.access$3400(this.activity).setText("");
                    }
                    if (NovelWebActivity.access$1400(this.activity) == 1) {
                        if (NovelWebActivity.access$2400(this.activity)) {
                            NovelWebActivity.access$3600(this.activity).setText("看视频再得" + NovelWebActivity.access$3500() + NovelWebActivity.access$2500() + "，点我！");
                        } else {
                            NovelWebActivity.access$3600(this.activity).setText("看视频再得" + NovelWebActivity.access$2500() + "，点我！");
                        }
                    } else {
                        NovelWebActivity.access$3600(this.activity).setText("看视频获取更多福利，点我！");
                    }
                } else if (NovelWebActivity.access$3700(this.activity)) {
                    NovelWebActivity.access$3702(this.activity, false);
                    NovelWebActivity.access$700(this.activity);
                    NovelWebActivity.access$800(this.activity);
                } else {
                    if (NovelWebActivity.access$1300(this.activity) == 1) {
                        NovelWebActivity.access$3800(this.activity);
                    }
                    // Math.random() is in [0, 1). If access$3900 returns 0.3, this branch runs
                    // about 30% of the time. A value of 1 or more always matches; 0 matches only
                    // when random returns exactly 0.
                    if (Math.random() <= NovelWebActivity.access$3900()) {
                        NovelWebActivity.access$4002(this.activity, false);
                        NovelWebActivity.access$300(this.activity, 0);
                        NovelWebActivity.access$500(this.activity).setVisibility(8);
                        NovelWebActivity.access$600(this.activity).setVisibility(8);
                        NovelWebActivity.access$400(this.activity).setVisibility(0);
                        if (NovelWebActivity.access$1300(this.activity) == 1) {
                            NovelWebActivity.access$3400(this.activity).setText("您没有认真阅读章节内容，无法获得金币奖励");
                        }
                        if (NovelWebActivity.access$1400(this.activity) == 1) {
                            if (NovelWebActivity.access$2400(this.activity)) {
                                NovelWebActivity.access$3600(this.activity).setText("看视频得" + NovelWebActivity.access$3500() + NovelWebActivity.access$2500() + "，点我！");
                            } else {
                                NovelWebActivity.access$3600(this.activity).setText("看视频得" + NovelWebActivity.access$2500() + "，点我！");
                            }
                        } else {
                            NovelWebActivity.access$3600(this.activity).setText("看视频获取更多福利，点我！");
                        }
                    } else {
                        NovelWebActivity.access$700(this.activity);
                        NovelWebActivity.access$800(this.activity);
                    }
                }
            } else {
                NovelWebActivity.access$600(this.activity).setVisibility(8);
                if (!NovelWebActivity.access$3700(this.activity)) {
                    // The same draw against access$4100. When access$3700 is true, it is only
                    // reset and no ad is considered.
                    if (Math.random() <= NovelWebActivity.access$4100()) {
                        NovelWebActivity.access$800(this.activity);
                        Log.i("NovelWebActivity", "show notRewardShowAD");
                        NovelWebActivity.access$500(this.activity).setVisibility(8);
                        NovelWebActivity.access$400(this.activity).setVisibility(0);
                        NovelWebActivity.access$3600(this.activity).setText("看视频获取更多福利，点我！");
                        // Concatenating with "" turns the CharSequence into a String for contains
                        // and equals.
                        String showAdTips = "" + NovelWebActivity.access$3400(this.activity).getText();
                        // An existing notice or an empty tip is cleared, and any other text is
                        // replaced by the notice. So the notice never shows twice in a row, and an
                        // empty tip stays empty.
                        if (showAdTips.contains("敬请谅解") || "".equals(showAdTips)) {
                            NovelWebActivity.access$3400(this.activity).setText("");
                        } else {
                            NovelWebActivity.access$3400(this.activity).setText("　　致敬爱的读者您：你正在阅读正版免费小说。为了给您提供更好的服务， 阅读中可能会出现少量的广告，敬请谅解！");
                        }
                    } else {
                        Log.i("NovelWebActivity", "do not show notRewardShowAD");
                    }
                } else {
                    NovelWebActivity.access$3702(this.activity, false);
                }
            }
            // Chapter pages end here, so the reset below runs only for non-chapter pages.
            return;
        }
        // Marks that a non-chapter page was seen, which the chapter branch above reads through
        // access$3700.
        NovelWebActivity.access$3702(this.activity, true);
        NovelWebActivity.access$300(this.activity, 0);
        NovelWebActivity.access$600(this.activity).setVisibility(8);
        if (NovelWebActivity.access$1000(this.activity) != null) {
            NovelWebActivity.access$1000(this.activity).cancel();
            NovelWebActivity.access$1002(this.activity, null);
        }
    }
}
