/*
 * Browser client for the activity's web view. It keeps every link inside the view and, after each
 * page load, drives the bottom ad, the read timer and the chapter reward panel. onPageStarted
 * shows the progress bar and onPageFinished hides it, then classifies the URL by substring.
 * Chapter pages load book info and then show the reward panel, start a timed read with an ad, or
 * run an ad draw. Every other page sets fromOtherPage, zeroes the read progress and cancels the
 * timer, and that flag carries state from one load to the next.
 */
package com.xr.xrsdk;

import android.view.View;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NovelWebActivity$17 extends WebViewClient {
    /**
     * The activity whose views and state every callback reads and writes through
     * NovelWebActivity's static accessors.
     */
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
        NovelWebActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
    }

    /**
     * On API 21 and later this request overload is used. Like the string overload below, it loads
     * the target into the same view and returns true, so the view does not also handle the
     * original navigation.
     */
    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    /**
     * Older overload taking the URL as a string; its behavior matches the request overload above.
     */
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
        NovelWebActivity.getProgressBar(this.activity).setVisibility(View.GONE);
        // Matching is by substring, so a marker anywhere in the URL counts, including inside a
        // query value. These pages hide the getBottomAd view and its inner view and set
        // setShowBottomAd false; every other page shows both and sets it true.
        if (url.contains("chapter?") || url.contains("desc?") || url.contains("type?") || url.contains("search?") || url.contains("shelf?")) {
            NovelWebActivity.getBottomAd(this.activity).setVisibility(View.GONE);
            NovelWebActivity.getBottomAd(this.activity).getView().setVisibility(View.GONE);
            NovelWebActivity.setShowBottomAd(this.activity, false);
        } else {
            NovelWebActivity.getBottomAd(this.activity).setVisibility(View.VISIBLE);
            NovelWebActivity.getBottomAd(this.activity).getView().setVisibility(View.VISIBLE);
            NovelWebActivity.setShowBottomAd(this.activity, true);
        }
        // setCurrentUrl takes no activity argument and runs for every finished page, chapter or
        // not, before the chapter check.
        NovelWebActivity.setCurrentUrl(url);
        if (url.contains("chapter?")) {
            // A pending getReadTimer object is cancelled and cleared before the chapter is handled,
            // just as it is when leaving chapter pages below.
            if (NovelWebActivity.getReadTimer(this.activity) != null) {
                NovelWebActivity.getReadTimer(this.activity).cancel();
                NovelWebActivity.setReadTimer(this.activity, null);
            }
            // Book info is requested on every chapter load, whether or not reward mode is on.
            NovelWebActivity.loadBookInfo(this.activity);
            // When getIsReward is true, the reward panel is prepared with setReadProgress(100). One of
            // three outcomes then follows, depending on getReadDone, getFromOtherPage and a random draw.
            if (NovelWebActivity.getIsReward()) {
                // Progress starts at 100 here. Only the lost-draw branch below lowers it back to
                // 0.
                NovelWebActivity.setReadProgress(this.activity, 100);
                NovelWebActivity.getReadProgress(this.activity).setVisibility(View.VISIBLE);
                // readDone is set to true by the runnable that sends the chapter reward. When it
                // is true, the hint and progress bar give way to the reward panel.
                if (NovelWebActivity.getReadDone(this.activity)) {
                    NovelWebActivity.getReadHint(this.activity).setVisibility(View.GONE);
                    NovelWebActivity.getReadProgress(this.activity).setVisibility(View.GONE);
                    NovelWebActivity.getRewardPanel(this.activity).setVisibility(View.VISIBLE);
                    // The tip text depends on getNormalCount being exactly 1 and on getShowAmount. Any
                    // other value clears the tip.
                    if (NovelWebActivity.getNormalCount(this.activity) == 1) {
                        if (NovelWebActivity.getShowAmount(this.activity)) {
                            NovelWebActivity.getRewardTip(this.activity).setText("恭喜您认真阅读章节内容，获得" + NovelWebActivity.getRewardName() + "+" + NovelWebActivity.getRewardAmount());
                        } else {
                            NovelWebActivity.getRewardTip(this.activity).setText("恭喜您认真阅读章节内容，获得" + NovelWebActivity.getRewardName() + "奖励！");
                        }
                    } else {
                        NovelWebActivity.getRewardTip(this.activity).setText("");
                    }
                    // A video count of exactly 1 offers a further reward for watching, with
                    // getVideoAmount shown only when getShowAmount is true. Any other count gives
                    // the generic button text.
                    if (NovelWebActivity.getVideoCount(this.activity) == 1) {
                        if (NovelWebActivity.getShowAmount(this.activity)) {
                            NovelWebActivity.getVideoButton(this.activity).setText("看视频再得" + NovelWebActivity.getVideoAmount() + NovelWebActivity.getRewardName() + "，点我！");
                        } else {
                            NovelWebActivity.getVideoButton(this.activity).setText("看视频再得" + NovelWebActivity.getRewardName() + "，点我！");
                        }
                    } else {
                        NovelWebActivity.getVideoButton(this.activity).setText("看视频获取更多福利，点我！");
                    }
                } else if (NovelWebActivity.getFromOtherPage(this.activity)) {
                    NovelWebActivity.setFromOtherPage(this.activity, false);
                    NovelWebActivity.startReadTime(this.activity);
                    NovelWebActivity.showAd(this.activity);
                } else {
                    // On a chapter-to-chapter load with readDone false, readTooFast runs only when
                    // the normal count is 1. It runs before the draw and whatever the draw's
                    // outcome.
                    if (NovelWebActivity.getNormalCount(this.activity) == 1) {
                        NovelWebActivity.readTooFast(this.activity);
                    }
                    // Math.random() is in [0, 1). If getRewardAdRate returns 0.3, this branch runs
                    // about 30% of the time. A value of 1 or more always matches; 0 matches only
                    // when random returns exactly 0.
                    if (Math.random() <= NovelWebActivity.getRewardAdRate()) {
                        // When the draw matches, the chapter is marked not rewardable, progress
                        // drops to 0 and the panel is shown. Unlike the readDone branch, the tip
                        // is set only when the normal count is 1, so for other counts the earlier
                        // tip text stays.
                        NovelWebActivity.setChapterRewardable(this.activity, false);
                        NovelWebActivity.setReadProgress(this.activity, 0);
                        NovelWebActivity.getReadHint(this.activity).setVisibility(View.GONE);
                        NovelWebActivity.getReadProgress(this.activity).setVisibility(View.GONE);
                        NovelWebActivity.getRewardPanel(this.activity).setVisibility(View.VISIBLE);
                        if (NovelWebActivity.getNormalCount(this.activity) == 1) {
                            NovelWebActivity.getRewardTip(this.activity).setText("您没有认真阅读章节内容，无法获得金币奖励");
                        }
                        if (NovelWebActivity.getVideoCount(this.activity) == 1) {
                            if (NovelWebActivity.getShowAmount(this.activity)) {
                                NovelWebActivity.getVideoButton(this.activity).setText("看视频得" + NovelWebActivity.getVideoAmount() + NovelWebActivity.getRewardName() + "，点我！");
                            } else {
                                NovelWebActivity.getVideoButton(this.activity).setText("看视频得" + NovelWebActivity.getRewardName() + "，点我！");
                            }
                        } else {
                            NovelWebActivity.getVideoButton(this.activity).setText("看视频获取更多福利，点我！");
                        }
                    } else {
                        // When the draw does not match, read timing starts and an ad is shown, the
                        // same as arriving from another page.
                        NovelWebActivity.startReadTime(this.activity);
                        NovelWebActivity.showAd(this.activity);
                    }
                }
            } else {
                // With reward mode off, the progress bar is hidden and no reward state is touched.
                NovelWebActivity.getReadProgress(this.activity).setVisibility(View.GONE);
                if (!NovelWebActivity.getFromOtherPage(this.activity)) {
                    // The same draw against getNotRewardAdRate. When getFromOtherPage is true, it is only
                    // reset and no ad is considered.
                    if (Math.random() <= NovelWebActivity.getNotRewardAdRate()) {
                        NovelWebActivity.showAd(this.activity);
                        Log.i("NovelWebActivity", "show notRewardShowAD");
                        NovelWebActivity.getReadHint(this.activity).setVisibility(View.GONE);
                        NovelWebActivity.getRewardPanel(this.activity).setVisibility(View.VISIBLE);
                        NovelWebActivity.getVideoButton(this.activity).setText("看视频获取更多福利，点我！");
                        // The tip alternates. If it is empty or already holds the notice, it is
                        // cleared. Any other text, such as a leftover reward message, is replaced
                        // by the notice, and the next ad shown here clears it again.
                        String showAdTips = "" + NovelWebActivity.getRewardTip(this.activity).getText();
                        if (showAdTips.contains("敬请谅解") || "".equals(showAdTips)) {
                            NovelWebActivity.getRewardTip(this.activity).setText("");
                        } else {
                            NovelWebActivity.getRewardTip(this.activity).setText("　　致敬爱的读者您：你正在阅读正版免费小说。为了给您提供更好的服务， 阅读中可能会出现少量的广告，敬请谅解！");
                        }
                    } else {
                        Log.i("NovelWebActivity", "do not show notRewardShowAD");
                    }
                } else {
                    NovelWebActivity.setFromOtherPage(this.activity, false);
                }
            }
            // Returning here keeps chapter pages from reaching the reset below that is meant for
            // other pages.
            return;
        }
        // Marks that a non-chapter page was seen, which the chapter branch above reads through
        // getFromOtherPage.
        NovelWebActivity.setFromOtherPage(this.activity, true);
        // Progress is zeroed and hidden on every non-chapter page, so the next chapter starts from
        // a known value.
        NovelWebActivity.setReadProgress(this.activity, 0);
        NovelWebActivity.getReadProgress(this.activity).setVisibility(View.GONE);
        if (NovelWebActivity.getReadTimer(this.activity) != null) {
            NovelWebActivity.getReadTimer(this.activity).cancel();
            NovelWebActivity.setReadTimer(this.activity, null);
        }
    }
}
