/*
 * Builds the task page list: the adapter maps positions to view types, creates a holder per type
 * and binds each holder from fields that setData and the narrower setters fill. setData replaces
 * the whole data set and refreshes every row, while the setters and the network callbacks
 * (sign-in, balance, red packet draw, countdown status) change one field and refresh one fixed row
 * through notifyItemChanged1. A sign-in goes through requestSubmitSignIn with an OnSign listener
 * that advances checkInDays in setSignNextDayState; the balance is then read again and lands in
 * setAssetData, which rebinds the sign-in row. Task updates are matched by taskId and sent to the
 * icon row, or to a team row at team index plus five. Item views keep their attach listener in
 * their tag, so a rebind replaces it instead of adding another.
 */
package com.yd.activity.adapter.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.yd.activity.R;
import com.yd.activity.adapter.holder.BaseViewHolder;
import com.yd.activity.adapter.task.holder.ExPlanHolder;
import com.yd.activity.adapter.task.holder.HeadViewHolder;
import com.yd.activity.adapter.task.holder.IconViewHolder;
import com.yd.activity.adapter.task.holder.NoticeViewHolder;
import com.yd.activity.adapter.task.holder.RedPackageViewHolder;
import com.yd.activity.adapter.task.holder.SignInViewHolder;
import com.yd.activity.adapter.task.holder.TaskContainerViewHolder;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.AssetPoJo;
import com.yd.base.pojo.other.HDPoJo;
import com.yd.base.pojo.other.HomeBannerPoJo;
import com.yd.base.pojo.other.NoticePoJo;
import com.yd.base.pojo.other.RedPackagePoJo;
import com.yd.base.pojo.other.StorePoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.pojo.other.TaskTeamPoJo;
import com.yd.base.pojo.other.TimeRewardPoJo;
import com.yd.base.pojo.sign.DayRewardPoJo;
import com.yd.base.pojo.sign.SignInPoJo;
import com.yd.base.third.HDADManager;
import com.yd.base.util.DataUtil;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.config.exception.YdError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the task page. Rows 0 to 4 have fixed types by position (head, notice, sign-in, red
 * packet, icon tasks). Every later position is a task team, except the last one when explain is
 * non-empty. getMyItemCount adds a fixed row only when its data is present, or all five when there
 * are task teams, since getItemViewType does not shift the fixed positions.
 */
public class ActivityTaskAdapter extends TaskBaseAdapter<BaseViewHolder> {
    /**
     * View type numbers. The five fixed ones equal their INDEX_ positions, so getItemViewType maps
     * position n of the leading rows to type n; LIST_TASK is returned for every other position.
     */
    private static final int HEAD = 0;
    private static final int NOTICE = 1;
    private static final int SIGN_IN = 2;
    private static final int RED_PACKAGE = 3;
    private static final int ICON_TASK = 4;
    private static final int LIST_TASK = 5;

    /**
     * Fixed adapter positions of the leading rows, used by getItemViewType and as the targets of
     * notifyItemChanged1 when one section's data changes.
     */
    private static final int INDEX_HEAD = 0;
    private static final int INDEX_NOTICE = 1;
    private static final int INDEX_SIGN_IN = 2;
    private static final int INDEX_RED_PACKAGE = 3;
    private static final int INDEX_ICON_TASK = 4;

    /**
     * When this holds a non-empty task list, the head row shows a looping banner instead of the
     * artwork chosen by taskType.
     */
    private HomeBannerPoJo bannerPoJo;
    private List<NoticePoJo> noticePoJos;
    /**
     * Read by loadSignIn, loadIconTask, loadTaskContainer and onMyCreateViewHolder, and changed in
     * place by setSignNextDayState and the doubling callback, so a rebind shows the new day count
     * without a new fetch.
     */
    SignInPoJo signInPoJo;
    /**
     * Balance panel data; loadSignIn binds nothing, sign-in section included, while it is null.
     */
    AssetPoJo assetPoJo;
    /**
     * setData replaces this only with a non-null value, so a countdown already loaded survives a
     * data refresh that carries none.
     */
    TimeRewardPoJo timeRewardPoJo;
    private List<TaskPoJo> iconTaskPoJos;
    private List<TaskTeamPoJo> taskTeamPoJos;
    private AdPoJo exchangeAdPoJo;
    /**
     * Page kind from setData. 0 skips the head artwork and the asset panel and counts one fewer
     * fixed row; 1 uses the exchange panel; any other value uses the cash-out panel; 2 and 3 pick
     * the head title image.
     */
    private int taskType;

    /**
     * EXPLAIN and INDEX_EX_PLAN share the value 999, so the type that getItemViewType returns for
     * the explain row lands on the EXPLAIN case in onMyCreateViewHolder.
     */
    private static final int EXPLAIN = 999;
    private static final int INDEX_EX_PLAN = 999;
    /**
     * When non-empty, getMyItemCount adds a row and the last position becomes the explain row.
     */
    private String explain;

    /**
     * 签到类型-进度
     */
    private static final int SIGN_TYPE_PROGRESS = 1;
    /**
     * 签到类型-圆形
     */
    private static final int SIGN_TYPE_ROUND = 2;


    /**
     * The banner path wins and returns early. Without a banner, taskType picks the artwork; with
     * taskType 0 and no banner, the holder's views are left as they were.
     */
    private void loadHead(HeadViewHolder holder) {
        if (bannerPoJo != null &&
                bannerPoJo.taskPoJos != null &&
                bannerPoJo.taskPoJos.size() != 0) {
            holder.backGroundImageView.setVisibility(View.GONE);
            holder.busLinearLayout.setVisibility(View.GONE);
            holder.outerLinearLayout.setVisibility(View.GONE);
            // Banner height is the screen width minus a 13dp margin on each side, divided by 1.78.
            // At density 3 the margin is 39px, so a 1080px screen gives (1080 - 78) / 1.78 =
            // 562.9, cast down to 562.
            int bannerHeight = (int) ((HDBaseDataStorage.getInstance().getWidthPixel() - DensityUtils.dip2px(13) * 2) / 1.78f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bannerViewPager.getLayoutParams();
            params.height = bannerHeight;
            holder.bannerViewPager.setLayoutParams(params);
            holder.startLoop(bannerPoJo);
            // The banner's asset data is not used here; the adapter forwards an asset refresh to
            // the host listener, which then supplies fresh data.
            holder.instanceBanner().setAssetListener(new OnAsset() {
                @Override
                public void loadAssetData(AssetPoJo poJo) {
                    sendAssetRefresh();
                }
            });
            return;

        }
        if (taskType != 0) {
            holder.backGroundImageView.setVisibility(View.VISIBLE);
            if (taskType == 1) {
                holder.outerLinearLayout.setVisibility(View.GONE);
                holder.busLinearLayout.setVisibility(View.VISIBLE);

                ImageLoadManager.getInstance().loadBigImage("http://assets.example/task/background_zhuan_xj.png", holder.backGroundImageView);
                holder.titleImageView.setImageResource(R.drawable.hd_bus_head_mfcc_text);
                holder.descImageView.setImageResource(R.drawable.hd_bus_head_desc_text);
            } else {
                holder.busLinearLayout.setVisibility(View.GONE);
                holder.outerLinearLayout.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().loadBigImage("http://assets.example/task/background_zhuan_hf.png", holder.backGroundImageView);
                holder.outerDescImageView.setImageResource(R.drawable.hd_money_head_desc_text);
                // A taskType other than 1, 2 or 3 shows the outer layout and its description but
                // leaves the title image unchanged.
                if (taskType == 2) {
                    holder.outerTitleImageView.setImageResource(R.drawable.hd_money_head_zxj_text);
                } else if (taskType == 3) {
                    holder.outerTitleImageView.setImageResource(R.drawable.hd_money_head_zhf_text);
                }
            }
        }
    }

    private void loadNotice(NoticeViewHolder holder) {
        // A null list leaves whatever the notice holder showed before.
        if (noticePoJos == null) {
            return;
        }
        holder.getNoticeItemInstance().setData(noticePoJos);

    }

    /**
     * Binds the asset panel first and the sign-in section after it. Each early return in the asset
     * part also skips the sign-in part, so a null asset, taskType 0 or a holder without the needed
     * text view leaves both sections unbound.
     */
    private void loadSignIn(SignInViewHolder holder) {
        if (assetPoJo == null) {
            return;
        }
        if (taskType == 0) {
            return;
        }
        // Registers a callback on the base adapter that answers asset data by reading the balance
        // again over the network.
        setAssetListener(new OnAsset() {
            @Override
            public void loadAssetData(AssetPoJo poJo) {
                requestSyncAssetMoney();
            }
        });

        // String concatenation turns the fields into text for the TextViews; the same balance text
        // is also handed to the history click listener.
        String balance = assetPoJo.balance + "";
        String withdrawNum = assetPoJo.withdrawNum + "";
        String voucherNum = assetPoJo.voucherNum + "";

        // The exchange value comes from stored rate and balance, not from assetPoJo;
        // requestSyncAssetMoney keeps the stored balance current through putBalance.
        int rate = HDDataStorage.getInstance().getRate();
        int grade = HDDataStorage.getInstance().getBalance();

        if (taskType == 1) {
            //兑换
            TextView exchangeCouponNumberTextView = holder.exchangeCouponNumberTextView;
            // Without this text view nothing below is bound, the sign-in section included.
            if (exchangeCouponNumberTextView == null) {
                return;
            }
            exchangeCouponNumberTextView.setText(voucherNum);
            holder.exchangeGoldNumberTextView.setText(balance);
            // 金币历史
            holder.exchangeGoldHistoryLinearLayout.setOnClickListener(onClickListener(312, balance, holder.exchangeGoldNumberTextView));
            // 折扣券使用
            holder.exchangeCouponLinearLayout.setOnClickListener(onClickListener(789, (AdPoJo) null));
            // 金币兑换
            holder.exchangeLinearLayout.setOnClickListener(onClickListener(765, exchangeAdPoJo));

        } else {
            String exchange;
            // The exchange value is balance / rate rounded half-up to two decimals: 12345 / 10000
            // = 1.2345 gives "1.23", and 5 / 1000 = 0.005 gives "0.01". A rate of 0 shows "0.00",
            // since BigDecimal.divide throws ArithmeticException on a zero divisor.
            if (rate != 0) {
                BigDecimal rateBigDecimal = new BigDecimal(rate);
                BigDecimal gradeBigDecimal = new BigDecimal(grade);
                BigDecimal exchangeBigDecimal = gradeBigDecimal.divide(rateBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
                exchange = exchangeBigDecimal.toPlainString();
            } else {
                exchange = "0.00";
            }
            TextView drawMoneyGoldTextView = holder.drawMoneyGoldTextView;
            if (drawMoneyGoldTextView == null) {
                return;
            }
            drawMoneyGoldTextView.setText(balance);
            holder.drawMoneyBalanceTextView.setText(exchange);
            holder.drawMoneyBalanceNumberTextView.setText(withdrawNum);
            holder.drawMoneyGoldHistoryLinearLayout.setOnClickListener(onClickListener(312, balance, holder.drawMoneyGoldTextView));
            StorePoJo storePoJo = assetPoJo.storePoJo;
            // The store listener opens by vuid and loginKey, except that jumpType 0 swaps in a
            // listener on the balance text. Without a store entry neither layout gets a new
            // listener, so any earlier one stays.
            if (storePoJo != null) {
                View.OnClickListener storeListener = onTzClickListener(storePoJo.vuid, storePoJo.loginKey);
                if (storePoJo.jumpType == 0) {
                    storeListener = onClickListener(holder.drawMoneyBalanceTextView);
                }
                holder.drawMoneyBalanceLinearLayout.setOnClickListener(storeListener);
                holder.drawMoneyBalanceHistoryLinearLayout.setOnClickListener(onClickListener(231, (AdPoJo) null));

            }
        }

        // The sign-in section needs both sign-in data and a non-empty reward list.
        if (signInPoJo == null) {
            return;
        }

        String tip = signInPoJo.tip;
        int checkInDays = signInPoJo.checkInDays;
        boolean checkInMult = signInPoJo.checkInMult;
        boolean checkInToday = signInPoJo.checkInToday;
        boolean checkInAuto = signInPoJo.checkInAuto;
        List<DayRewardPoJo> list = signInPoJo.dayRewardPoJos;
        AdPoJo adPoJo = signInPoJo.adPoJo;
        if (list == null ||
                list.size() == 0) {
            return;
        }
        // Days left in a seven-day run: 3 done gives 4, 7 done gives 0, and a negative result such
        // as 9 done is reset to 7.
        int count = 7 - checkInDays;
        if (count < 0) {
            count = 7;
        }
        HDDataStorage.getInstance().putCheckInRemainCount(count);
        int size = list.size();

        // checkInDays counts the days done, so the next day's reward is list[checkInDays]: 3 done
        // out of 7 gives list.get(3). When the whole list is done and today is signed, the cycle
        // wraps and list[0] is shown; an index past the list leaves the text without an amount.
        String tip0; // 明日
        if (checkInDays == size && checkInToday) {
            tip0 = "明日签到 +" + list.get(0).reward + " " + currency;
        } else if (list.size() > checkInDays) {
            tip0 = "明日签到 +" + list.get(checkInDays).reward + " " + currency;
        } else {
            tip0 = "明日签到" + " +" + currency;

        }
        // Not signed today means today is the next unsigned day, so the text is replaced by the
        // today form with the same list[checkInDays] reward.
        if (!checkInToday) {// 今日签到没有点击
            if (list.size() > checkInDays) {
                tip0 = "今日签到 +" + list.get(checkInDays).reward + " " + currency;
            } else {
                tip0 = "今日签到" + "得" + currency;
            }
        }

        // The server tip is appended after a full-width comma.
        if (!TextUtils.isEmpty(tip)) {
            tip0 = tip0 + "，" + tip;
        }
        holder.tipTextView.setText(tip0);

        // Progress style: once today is signed the button is disabled, unless doubling is on
        // offer, in which case it is enabled again with the doubling background.
        if (this.signInPoJo.type == SIGN_TYPE_PROGRESS) {//进度条
            holder.signInButton.setBackgroundResource(
                    checkInToday ? R.drawable.hd_sign_success : R.drawable.hd_sign_btn_selector);
            holder.signInButton.setEnabled(!checkInToday);
            // The listener decides between plain and doubled sign-in from checkInMult as it is
            // now, so it is only current until the row is bound again.
            holder.signInButton.setOnClickListener(onCLickListener(checkInMult, adPoJo));
            // For example 3 days done of 7 shows "3/7" with the bar at 3 of a maximum of 7.
            String progressString = checkInDays + "/" + size;
            holder.progressTextView.setText(progressString);
            holder.progressBar.setMax(size);
            holder.progressBar.setProgress(checkInDays);
            if (checkInMult) { // 签到加倍
                holder.signInButton.setEnabled(true);
                holder.signInButton.setBackgroundResource(R.drawable.hd_sign_double_btn_selector);
            }

        } else if (this.signInPoJo.type == SIGN_TYPE_ROUND) {//圆形

            // The three lists run in parallel: index i is the same day slot in each. There are
            // seven slots, so the reward list must have at most seven entries for the loop below.
            List<LinearLayout> linearLayouts = new ArrayList<>();
            List<ImageView> bgImageViews = new ArrayList<>();
            List<TextView> textViews = new ArrayList<>();

            linearLayouts.add(holder.oneLinearLayout);
            linearLayouts.add(holder.twoLinearLayout);
            linearLayouts.add(holder.threeLinearLayout);
            linearLayouts.add(holder.fourLinearLayout);
            linearLayouts.add(holder.fiveLinearLayout);
            linearLayouts.add(holder.sixLinearLayout);
            linearLayouts.add(holder.sevenLinearLayout);

            // 设置背景
            bgImageViews.add(holder.oneDoubleImageView);
            bgImageViews.add(holder.twoDoubleImageView);
            bgImageViews.add(holder.threeDoubleImageView);
            bgImageViews.add(holder.fourDoubleImageView);
            bgImageViews.add(holder.fiveDoubleImageView);
            bgImageViews.add(holder.sixDoubleImageView);
            bgImageViews.add(holder.sevenDoubleImageView);

            textViews.add(holder.oneGoldTextView);
            textViews.add(holder.twoGoldTextView);
            textViews.add(holder.threeGoldTextView);
            textViews.add(holder.fourGoldTextView);
            textViews.add(holder.fiveGoldTextView);
            textViews.add(holder.sixGoldTextView);
            textViews.add(holder.sevenGoldTextView);

            // This changes only the local copy. When today is signed and doubling is on offer, it
            // steps back one day so the highlighted slot is the day just signed, which then shows
            // the doubling badge: 3 done highlights slot 2.
            if (checkInToday && checkInMult && checkInDays != 0) {
                checkInDays -= 1;
            }
            // With seven rewards, size - 2 is 5. Up to 5 days done, the seventh tag shows and the
            // seventh badge frame is GONE; from 6 on, the tag hides and the frame is INVISIBLE,
            // keeping its space, and the loop may still make it visible.
            if (checkInDays <= size - 2) {
                //小于等于5就都显示
                holder.sevenTagImageView.setVisibility(View.VISIBLE);
                ((FrameLayout) bgImageViews.get(6).getParent()).setVisibility(View.GONE);

            } else {
                // 大于等于6才显示
                holder.sevenTagImageView.setVisibility(View.GONE);
                ((FrameLayout) bgImageViews.get(6).getParent()).setVisibility(View.INVISIBLE);

            }

            // 30dp square size given to the last day's text once that day has passed.
            int radius = DensityUtils.dip2px(30);

            // Slot i equal to checkInDays is the current day, higher slots are future days left
            // enabled, and lower slots are past days with their text and badge cleared.
            for (int i = 0; i < size; i++) {
                String giveGold = "+" + list.get(i).reward;
                if (i == checkInDays) {
                    linearLayouts.get(i).setOnClickListener(onCLickListener(checkInMult, adPoJo));
                    bgImageViews.get(i).clearAnimation();
                    if (!checkInToday) {
                        textViews.get(i).setEnabled(true);
                        bgImageViews.get(i).setImageResource(R.drawable.hd_sign_round_sign);
                        // Starts the rotation only if none runs; the attach listener restarts it
                        // when the row is attached again after scrolling off.
                        if (bgImageViews.get(i).getAnimation() == null) {
                            bgImageViews.get(i).startAnimation(getRotateAnimation());
                        }
                        // Replaces the listener stored in the item view's tag, so only one
                        // rotating badge per item view is kept alive across attach and detach.
                        onAttachStateChangeListener(holder.itemView, bgImageViews.get(i), getRotateAnimation());
                        // 显示
                        ((FrameLayout) bgImageViews.get(i).getParent()).setVisibility(View.VISIBLE);
                        // Auto sign-in submits during binding. On success setSignNextDayState sets
                        // checkInToday and rebinds, so the next bind takes the signed branch and
                        // does not submit again.
                        if (checkInAuto) {
                            setNextDayListener(new OnSign() {
                                @Override
                                public void success() {
                                    setSignNextDayState();
                                }

                                @Override
                                public void notifyDataSetChanged(SignInPoJo ss) {
                                }
                            });
                            requestSubmitSignIn(linearLayouts.get(i), this.signInPoJo);
                        }
                    } else {
                        // Already signed today: the badge stays only while doubling is on offer;
                        // otherwise the slot's frame is hidden.
                        if (checkInMult) {
                            bgImageViews.get(i).setImageResource(R.drawable.hd_sign_round_kfb);
                            if (bgImageViews.get(i).getAnimation() == null) {
                                bgImageViews.get(i).startAnimation(getRotateAnimation());
                            }
                            onAttachStateChangeListener(holder.itemView, bgImageViews.get(i), getRotateAnimation());
                            textViews.get(i).setEnabled(true);
                            // 显示
                            ((FrameLayout) bgImageViews.get(i).getParent()).setVisibility(View.VISIBLE);
                        } else {
                            textViews.get(i).setEnabled(true);
                            textViews.get(i).setText("");
                            // 隐藏
                            ((FrameLayout) bgImageViews.get(i).getParent()).setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (i > checkInDays) {
                    textViews.get(i).setEnabled(true);
                } else {
                    textViews.get(i).setEnabled(false);
                    textViews.get(i).setText("");
                    ((FrameLayout) bgImageViews.get(i).getParent()).setVisibility(View.INVISIBLE);

                    if (i == size - 1) {
                        textViews.get(i).setLayoutParams(new LinearLayout.LayoutParams(radius, radius));
                    }
                }


                // Each slot gets the same click listener, but a slot is enabled only while its
                // badge frame is visible after the steps above, so a hidden badge makes the slot
                // ignore taps.
                linearLayouts.get(i).setOnClickListener(onCLickListener(checkInMult, adPoJo));
                boolean isCrowd = ((FrameLayout) bgImageViews.get(i).getParent()).getVisibility() == View.VISIBLE;
                linearLayouts.get(i).setEnabled(isCrowd);

                // Reward text goes only on enabled text views, so past days keep the empty text
                // set above.
                if (textViews.get(i).isEnabled()) {
                    textViews.get(i).setText(giveGold);
                }
            }
        }

    }

    /**
     * Dispatches on the holder class rather than the view type; only team rows use the position.
     */
    @Override
    public void onMyBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            loadHead((HeadViewHolder) holder);
        } else if (holder instanceof NoticeViewHolder) {
            loadNotice((NoticeViewHolder) holder);
        } else if (holder instanceof SignInViewHolder) {
            loadSignIn((SignInViewHolder) holder);
        } else if (holder instanceof RedPackageViewHolder) {
            loadRedPackage((RedPackageViewHolder) holder);
        } else if (holder instanceof IconViewHolder) {
            loadIconTask((IconViewHolder) holder);
        } else if (holder instanceof TaskContainerViewHolder) {
            loadTaskContainer((TaskContainerViewHolder) holder, position);
        } else if (holder instanceof ExPlanHolder) {
            loadExPlan((ExPlanHolder) holder);
        }
    }

    private void loadExPlan(ExPlanHolder holder) {
        // An empty explanation hides the whole container, not just the text.
        if (TextUtils.isEmpty(explain)) {
            ((ViewGroup) holder.exPlanTextView.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) holder.exPlanTextView.getParent()).setVisibility(View.VISIBLE);
            holder.exPlanTextView.setText(explain);
        }
    }

    private void loadIconTask(IconViewHolder holder) {
        // The sign-in ad is handed over before the data is set; a task refresh is forwarded to the
        // host and an asset refresh is ignored.
        if (signInPoJo != null) {
            holder.getInstance().putBzzzikAdPoJo(signInPoJo.adPoJo);
        }
        holder.getInstance().setData(iconTaskPoJos);
        holder.getInstance().setHomeRefreshListener(new TaskBaseAdapter.OnHomeRefresh() {
            @Override
            public void onTaskRefresh() {
                sendTaskRefresh();
            }

            @Override
            public void onAssetRefresh() {
            }
        });
    }

    /**
     * Converts the adapter position into a team index. Team rows start right after the fixed
     * icon task row, so position 5 gives 5 - 5 = 0.
     */
    private void loadTaskContainer(TaskContainerViewHolder holder, int position) {
        int teamSize = taskTeamPoJos.size();
        // The position must fall inside the team range; the explain row has its own holder type
        // and never reaches here.
        int index = position - (INDEX_ICON_TASK + 1);
        holder.getInstance().setHomeRefreshListener(new TaskBaseAdapter.OnHomeRefresh() {
            @Override
            public void onTaskRefresh() {
                sendTaskRefresh();
            }

            @Override
            public void onAssetRefresh() {
            }
        });
        // A null team leaves the title and tasks from the holder's previous bind.
        TaskTeamPoJo taskTeamPoJo = taskTeamPoJos.get(index);
        if (taskTeamPoJo == null) {
            return;
        }

        String title = taskTeamPoJo.name + "";
        holder.titleTextView.setText(title);

        List<TaskPoJo> taskPoJos = taskTeamPoJo.tasks;
        holder.getInstance().setData(taskPoJos);
        // The ad is passed after the data, and only when present.
        if (signInPoJo != null &&
                signInPoJo.adPoJo != null) {
            holder.getInstance().putBzzzikAdPoJo(signInPoJo.adPoJo);
        }

    }

    /**
     * Two modes: a null packet list means countdown only, any list means packets and no countdown.
     * The mode is written back into openAll.
     */
    private void loadRedPackage(RedPackageViewHolder holder) {
        if (timeRewardPoJo == null) {
            return;
        }
        List<RedPackagePoJo> list = timeRewardPoJo.redPackagePoJos;
        boolean isOpenAll = list == null;
        timeRewardPoJo.openAll = isOpenAll;

        if (timeRewardPoJo.openAll) {
            holder.listLinearLayout.setVisibility(View.GONE);
            holder.timeRelativeLayout.setVisibility(View.VISIBLE);
            // 没有红包列表时只显示倒计时
            long time = timeRewardPoJo.time;
            // isBackTime makes the countdown message go out once per data load.
            // requestTimeRewardStatus clears the flag before storing the new reply, so each status
            // reply can start a fresh countdown.
            if (!isBackTime) {
                sendMessage(time, "$%^&sss12");
                isBackTime = true;
            }
            // time is divided by 1000 before formatting, so 90500 becomes 90 and is shown through
            // DataUtil.formatTime.
            String formatTime = DataUtil.formatTime((int) (time / 1000));
            holder.timeTextView.setText(formatTime);

            timeManagerHandler.setOnTimeListener(new TimeManagerHandler.OnTimeListener() {
                @Override
                public void next(String id, String time, long timeLong) {
                }

                @Override
                public void end(String tag) {
                    // 开始请求服务器 (the handler tells every listener of every id: only this countdown's)
                    if ("$%^&sss12".equals(tag)) {
                        requestTimeRewardStatus();
                    }
                }
            });
        } else {
            // 显示红包列表，不进行倒计时
            holder.listLinearLayout.setVisibility(View.VISIBLE);
            holder.timeRelativeLayout.setVisibility(View.GONE);
            List<RedPackagePoJo> redPackagePoJos = timeRewardPoJo.redPackagePoJos;
            if (redPackagePoJos == null) {
                return;
            }
            // Clears the earlier packets so repeated binds don't stack icons.
            holder.listLinearLayout.removeAllViews();
            int redPackagePoJosSize = redPackagePoJos.size();
            for (int i = 0; i < redPackagePoJosSize; i++) {
                RedPackagePoJo redPackagePoJo = redPackagePoJos.get(i);
                boolean isOpen = redPackagePoJo.isOpen;
                String openId = redPackagePoJo.openId;

                // Each packet is a 40dp-wide image centred in a RelativeLayout of weight 1, so the
                // packets share the row width equally.
                ImageView imageView = new ImageView(holder.itemView.getContext());
                String resource = redPackagePoJo.icon;
                // Opened packets show iconOpen, unopened ones show icon.
                if (isOpen) {
                    resource = redPackagePoJo.iconOpen;
                }
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                RelativeLayout relativeLayout = new RelativeLayout(holder.itemView.getContext());
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.addView(imageView);
                RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(DensityUtils.dip2px(40),
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                imageParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(imageParam);
                ImageLoadManager.getInstance().loadImage(resource, imageView);
                holder.listLinearLayout.addView(relativeLayout);
                // Only the first packet, and only while unopened, rotates. The listener kept in
                // the item view's tag is removed before the new one is added and stored, as in
                // onAttachStateChangeListener.
                if (i == 0 && !isOpen) {
                    if (holder.itemView.getTag() != null) {
                        holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
                    }

                    View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            if (imageView.getAnimation() == null) {
                                imageView.startAnimation(getRotateAnimation());
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            imageView.clearAnimation();
                        }
                    };
                    holder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
                    holder.itemView.setTag(onAttachStateChangeListener);
                }
                imageView.setOnClickListener(onClickListener(redPackagePoJo));
                // Opened packets stay visible but no longer take taps.
                imageView.setClickable(!isOpen);
            }
        }

    }

    /**
     * The packet's parent tag set to TRUE marks a draw in flight (set in requestDrawRedPackage),
     * so repeat taps do nothing until the reply resets it. The tapped view is kept in
     * currentImageView for the draw and its callbacks.
     */
    private View.OnClickListener onClickListener(RedPackagePoJo redPackagePoJo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 红包已在领取中
                if (Boolean.TRUE.equals(((ViewGroup) view.getParent()).getTag())) {
                    return;
                }
                currentImageView = (ImageView) view;
                requestDrawRedPackage(redPackagePoJo);
            }
        };
    }

    /**
     * isMulti is fixed when the listener is built at bind time; the sign-in row is rebound after
     * each state change, which builds a fresh one.
     */
    private View.OnClickListener onCLickListener(boolean isMulti, AdPoJo adPoJo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMulti) {
                    sendSignDoubleSelect(view, adPoJo);
                } else {
                    sendSignSelect(view, adPoJo);
                }
            }
        };
    }

    /**
     * Signs in for today; once the server took it, the row moves on a day and the balance is read again.
     */
    private void sendSignSelect(View view, AdPoJo adPoJo) {
        if (signInPoJo == null) {
            return;
        }
        // On success the row moves on a day, and then the balance is read again.
        setNextDayListener(new OnSign() {
            @Override
            public void success() {
                setSignNextDayState();
                requestSyncAssetMoney();
            }

            @Override
            public void notifyDataSetChanged(SignInPoJo ss) {
            }
        });
        requestSubmitSignIn(view, signInPoJo);
    }

    /**
     * Doubles today's sign-in reward: the sign-in's video is played, and once it was watched the
     * doubling is reported at the sign-in's url; then the offer goes and the balance is read again.
     */
    private void sendSignDoubleSelect(View view, AdPoJo adPoJo) {
        // Doubling needs both the sign-in data, for its callback url, and the video ad.
        if (signInPoJo == null || adPoJo == null) {
            return;
        }
        showVideo(view.getContext(), adPoJo, new HDADManager.OnVideoListener() {
            @Override
            public void onVideoPrepared() {
            }

            @Override
            public void onAdFailed(YdError ydError) {
            }

            @Override
            public void onVideoReward() {
                // Only a successful report changes anything: it clears the doubling offer, rebinds
                // the sign-in row and reads the balance. A failed ad, a closed ad or a failed
                // report leave the offer in place.
                new HDHttpDataStorage().requestSignVideoReport(signInPoJo.callback, "checkIn", new HDHttpDataStorage.OnHttpDataListener() {
                    @Override
                    public void resort(Object obj) {
                        signInPoJo.checkInMult = false;
                        notifyItemChanged1(INDEX_SIGN_IN);
                        requestSyncAssetMoney();
                    }

                    @Override
                    public void error(Exception exception) {
                    }
                });
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    /**
     * Set by the packet click listener just before requestDrawRedPackage, which needs it non-null;
     * the draw callbacks update this view.
     */
    ImageView currentImageView;
    /**
     * True while a countdown message is out for the current time-reward data.
     */
    boolean isBackTime;

    /**
     * A null value clears the field but does not refresh the row.
     */
    final void setSignData(SignInPoJo signInPoJo) {
        this.signInPoJo = signInPoJo;
        if (signInPoJo == null) {
            return;
        }
        notifyItemChanged1(INDEX_SIGN_IN);
    }


    /**
     * Needs signInPoJo to be set. Advances the day count and marks today as signed: 3 of 7 becomes
     * 4, while 7 of 7 wraps to 0 so the next run starts over.
     */
    final void setSignNextDayState() {
        int days = signInPoJo.checkInDays;
        List<DayRewardPoJo> list = signInPoJo.dayRewardPoJos;
        if (list == null ||
                list.size() == 0) {
            return;
        }
        if (days != list.size()) {
            days += 1;
            this.signInPoJo.checkInDays = days;
        } else {
            this.signInPoJo.checkInDays = 0;
        }
        this.signInPoJo.checkInToday = true;
        notifyItemChanged1(INDEX_SIGN_IN);
    }


    // 刷新某个领取第icon
    public void upIconTask(int index, TaskPoJo taskPoJo) {
        // index must be a valid position in iconTaskPoJos; the whole icon row is rebound for one
        // task.
        if (iconTaskPoJos == null) {
            return;
        }
        iconTaskPoJos.set(index, taskPoJo);
        notifyItemChanged1(INDEX_ICON_TASK);
    }

    /**
     * teamIndex and index must be valid positions; the team row is rebound as a whole.
     */
    public void upTask(int teamIndex, int index, TaskPoJo taskPoJo) {
        if (taskTeamPoJos == null) {
            return;
        }
        taskTeamPoJos.get(teamIndex).tasks.set(index, taskPoJo);
        int size = taskTeamPoJos.size();
        int itemCount = getMyItemCount();
        // This is the reverse of the mapping in loadTaskContainer. For example, team 0 gives
        // 0 + 5 = 5.
        int finalIndex = teamIndex + INDEX_ICON_TASK + 1;
        notifyItemChanged1(finalIndex);
    }

    /**
     * The packet is shown as opened, disabled and marked busy before the request is made. A reward
     * code of 0 keeps it opened and reads the balance; any other code or a null reply puts the
     * closed icon back and makes it tappable again.
     */
    final void requestDrawRedPackage(RedPackagePoJo redPackagePoJo) {
        if (redPackagePoJo == null) {
            return;
        }
        String openId = redPackagePoJo.openId;
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        if (currentImageView.getAnimation() != null) {
            currentImageView.clearAnimation();
        }
        ((ViewGroup) currentImageView.getParent()).setTag(true);
        currentImageView.setAdjustViewBounds(true);
        ImageLoadManager.getInstance().loadImage(redPackagePoJo.iconOpen, currentImageView);
        currentImageView.setEnabled(false);
        new HDHttpDataStorage().requestNewDrawRedPackage(openId, new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                // The reply is parsed with fastjson from its string form; a null reply goes down
                // the error path.
                AssetPoJo result = obj == null ? null : JSON.parseObject(String.valueOf(obj), AssetPoJo.class);
                if (result == null) {// 服务器拒绝
                    error(null);
                    return;
                }
                boolean isReward = result.code == 0;
                if (isReward) {
                    redPackagePoJo.isOpen = true;
                    currentImageView.setClickable(false);
                    requestSyncAssetMoney();
                } else {
                    redPackagePoJo.isOpen = false;
                    ImageLoadManager.getInstance().loadImage(redPackagePoJo.icon, currentImageView);
                    ((ViewGroup) currentImageView.getParent()).setTag(false);
                    currentImageView.setEnabled(true);
                    currentImageView.setClickable(true);
                }
            }

            @Override
            public void error(Exception exception) {
                ((ViewGroup) currentImageView.getParent()).setTag(false);
                currentImageView.setEnabled(true);
                currentImageView.setClickable(true);
            }
        });
    }

    /**
     * Reads the user's balance again and shows it in the asset panel (the store entry is kept).
     */
    final void requestSyncAssetMoney() {
        // A balance reply without a store entry takes the one already held, so the store button
        // keeps its target. The stored balance feeds the exchange value, and setAssetData rebinds
        // the sign-in row.
        new HDHttpDataStorage().requestUserBalance(new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                AssetPoJo result = obj == null ? null : JSON.parseObject(String.valueOf(obj), AssetPoJo.class);
                if (result == null) {
                    return;
                }
                if (assetPoJo != null && result.storePoJo == null) {
                    result.storePoJo = assetPoJo.storePoJo;
                }
                HDDataStorage.getInstance().putBalance(result.balance);
                setAssetData(result);
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    /**
     * A null reply is stored as null and triggers no refresh, so the row keeps its last countdown
     * view.
     */
    final void requestTimeRewardStatus() {
        new HDHttpDataStorage().requestTimeRewardStatus(new HDHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object obj) {
                TimeRewardPoJo result = obj == null ? null : JSON.parseObject(String.valueOf(obj), TimeRewardPoJo.class);
                isBackTime = false;
                setTimeRewardData(result);
            }

            @Override
            public void error(Exception exception) {
            }
        });
    }

    /**
     * The item view's tag holds at most one listener from here. The old one is removed first so
     * rebinds don't stack them; on attach the rotation starts if none runs, and on detach it
     * stops.
     */
    private void onAttachStateChangeListener(View itemView, View view, Animation rotateAnimation) {
        if (itemView.getTag() != null) {
            itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) itemView.getTag());
        }


        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (view.getAnimation() == null) {
                    view.startAnimation(rotateAnimation);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.clearAnimation();
            }
        };
        itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        itemView.setTag(onAttachStateChangeListener);
    }


    /**
     * A null value is stored but the row is not refreshed.
     */
    public void setTimeRewardData(TimeRewardPoJo timeRewardPoJo) {
        this.timeRewardPoJo = timeRewardPoJo;
        if (timeRewardPoJo == null) {
            return;
        }
        notifyItemChanged1(INDEX_RED_PACKAGE);
    }

    /**
     * A null value is stored but the row is not refreshed; loadSignIn then binds nothing on its
     * next call.
     */
    public void setAssetData(AssetPoJo assetPoJo) {
        this.assetPoJo = assetPoJo;
        if (assetPoJo == null) {
            return;
        }
        notifyItemChanged1(INDEX_SIGN_IN);
    }

    /**
     * Host callbacks for task and asset refresh; while unset, both send methods do nothing.
     */
    private OnHomeRefresh onHomeRefresh;

    @Override
    public void sendTaskRefresh() {
        if (onHomeRefresh != null) {
            onHomeRefresh.onTaskRefresh();
        }
    }

    @Override
    public void sendAssetRefresh() {
        if (onHomeRefresh != null) {
            onHomeRefresh.onAssetRefresh();
        }
    }




    public interface OnHomeRefresh {
        void onAssetRefresh();

        void onTaskRefresh();
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setHomeRefreshListener(OnHomeRefresh onHomeRefresh) {
        this.onHomeRefresh = onHomeRefresh;
    }


    /**
     * A null list is stored without a refresh, and the notice row keeps its old content.
     */
    public void setNoticeData(List<NoticePoJo> noticePoJos) {
        this.noticePoJos = noticePoJos;
        if (noticePoJos == null) {
            return;
        }
        notifyItemChanged1(INDEX_NOTICE);
    }

    /**
     * Refreshes through notifyItemChanged, even for null, which rebinds the head with the taskType
     * artwork.
     */
    public void upBanner(HomeBannerPoJo homeBannerPoJo) {
        this.bannerPoJo = homeBannerPoJo;
        notifyItemChanged(INDEX_HEAD);
    }

    /**
     * A null argument keeps the old data but still refreshes every row. homePoJo.assetPoJo must be
     * non-null, since the store entry built from the jump type, login key and stored virtual user
     * id is written into it.
     */
    public void setData(HDPoJo homePoJo) {
        if (homePoJo != null) {
            taskType = homePoJo.type;
            exchangeAdPoJo = homePoJo.adPoJo;
            assetPoJo = homePoJo.assetPoJo;
            int type = homePoJo.jumpType;
            String loginKey = homePoJo.loginKey;
            String vuid = HDDataStorage.getInstance().getTzVirtualUserId();
            StorePoJo storePoJo = new StorePoJo(type, loginKey, vuid);
            assetPoJo.storePoJo = storePoJo;
            signInPoJo = homePoJo.signInPoJo;
            if (homePoJo.timeRewardPoJo != null) {
                timeRewardPoJo = homePoJo.timeRewardPoJo;
            }
            iconTaskPoJos = homePoJo.iconTaskPoJos;
            taskTeamPoJos = homePoJo.taskTeamPoJos;
            explain = homePoJo.explain;
        }
        notifyDataSetChanged1();
    }


    /**
     * Matches by taskId and replaces only entries whose taskType is 2. Each match refreshes its
     * row. A stored task needs a non-null taskId, and entries nulled by removeListTaskItem are
     * skipped.
     */
    public void upIconAndListTask(TaskPoJo task) {
        if (task == null) {
            return;
        }
        String taskId = task.taskId;
        if (iconTaskPoJos != null) {
            int iconTaskSize = iconTaskPoJos.size();
            for (int i = 0; i < iconTaskSize; i++) {
                TaskPoJo iconTaskPoJo = iconTaskPoJos.get(i);
                if (iconTaskPoJo != null &&
                        iconTaskPoJo.taskId.equals(taskId)) {
                    if (iconTaskPoJo.taskType == 2) {
                        upIconTask(i, task);
                    }
                }
            }
        }

        if (taskTeamPoJos != null) {
            int teamSize = taskTeamPoJos.size();
            for (int teamIndex = 0; teamIndex < teamSize; teamIndex++) {
                TaskTeamPoJo poJo = taskTeamPoJos.get(teamIndex);
                if (poJo == null) {
                    continue;
                }
                List<TaskPoJo> list = poJo.tasks;
                // Each non-null team must have a non-null task list.
                int taskSize = list.size();
                for (int index = 0; index < taskSize; index++) {
                    TaskPoJo taskPoJo = list.get(index);
                    if (taskPoJo != null &&
                            taskPoJo.taskId.equals(taskId)) {
                        if (taskPoJo.taskType == 2) {
                            upTask(teamIndex, index, task);
                        }

                    }
                }
            }
        }
    }

    /**
     * Nulls the slot instead of removing it, so the other tasks keep their indices for upTask and
     * the row keeps its size.
     */
    public void removeListTaskItem(int teamIndex, int index) {
        if (taskTeamPoJos == null) {
            return;
        }
        taskTeamPoJos.get(teamIndex).tasks.set(index, null);
        int size = taskTeamPoJos.size();
        int itemCount = getMyItemCount();
        int finalIndex = teamIndex + INDEX_ICON_TASK + 1;
        notifyItemChanged1(finalIndex);
    }


    @Override
    public int getItemViewType(int position) {
        // The explain check runs first; position > 0 keeps it off the head. For taskType 2 with 3
        // teams and an explanation, the count is 5 + 3 + 1 = 9: position 8 is the explain row, 5
        // to 7 are teams and 0 to 4 are fixed.
        if (position > 0
                && getMyItemCount() > 0
                && position == getMyItemCount() - 1) {
            if (!TextUtils.isEmpty(explain)) {
                return INDEX_EX_PLAN;
            }
        }
        switch (position) {
            case INDEX_HEAD:
                return HEAD;
            case INDEX_NOTICE:
                return NOTICE;
            case INDEX_SIGN_IN:
                return SIGN_IN;
            case INDEX_RED_PACKAGE:
                return RED_PACKAGE;
            case INDEX_ICON_TASK:
                return ICON_TASK;
            default:
                return LIST_TASK;
        }
    }

    /**
     * The sign-in holder is built with the current sign type (0 when there is no sign-in data) and
     * taskType, and keeps them for its life. Unmatched types fall through to the team container.
     */
    @Override
    public BaseViewHolder onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder someViewHolder = null;
        switch (viewType) {
            case HEAD:
                someViewHolder = new HeadViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_head, parent, false));
                break;
            case NOTICE:
                someViewHolder = new NoticeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_notice_container, parent, false));
                break;
            case SIGN_IN:
                int type = 0;
                if (signInPoJo != null) {
                    type = signInPoJo.type;
                }
                someViewHolder = new SignInViewHolder(type, taskType, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_sign, parent, false));
                break;
            case RED_PACKAGE:
                someViewHolder = new RedPackageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_red_package, parent, false));
                break;
            case ICON_TASK:
                someViewHolder = new IconViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_icon, parent, false));
                break;
            case EXPLAIN:
                someViewHolder = new ExPlanHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_ex_plan, parent, false));
                break;
            default:
                someViewHolder = new TaskContainerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_list_container, parent, false));
                break;
        }
        return someViewHolder;
    }

    @Override
    public int getMyItemCount() {
        // Without teams: 2 for head and notice, or 1 when taskType is 0, plus one each for
        // sign-in, time reward and icon tasks. For example taskType 1 with all three gives 5, and
        // taskType 0 with two teams and an explanation gives 5 + 2 + 1 = 8.
        int itemCount = 2;
        if (taskType == 0) {
            itemCount = 1;
        }
        if (signInPoJo != null) {
            itemCount += 1;
        }
        if (timeRewardPoJo != null) {
            itemCount += 1;
        }
        if (iconTaskPoJos != null) {
            itemCount += 1;
        }
        if (taskTeamPoJos != null) {
            // Teams start after the fixed rows, so all five are counted then, even without data.
            itemCount = INDEX_ICON_TASK + 1 + taskTeamPoJos.size();
        }
        if (!TextUtils.isEmpty(explain)) {
            itemCount += 1;
        }
        return itemCount;
    }
}
