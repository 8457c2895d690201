/*
 * Shows power-saving statistics: a dial with charging seconds, and a horizontal strip of days,
 * weeks or months. The server is asked for the record of the selected period in the strip. The
 * three tab clicks swap the strip's adapter and set dayApiPath, which both currentList and the
 * request path depend on. selectItem(0) then highlights and loads the newest period. Scroll and
 * touch listeners are attached to the strip's scroll view, and BeansInformation events on the
 * EventBus update the dial until onDestroy unregisters.
 */
package com.cynenix.equchong.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.customView.ColorArcProgressBar;
import com.cynenix.equchong.customView.SwitchButton;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.eventbus.BeansInformation;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CryptoUtil;
import com.cynenix.equchong.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 省电统计页面
 */
public class PowerInfoActivity extends BaseActivity {


    private static final String encodedStringTable = "~Lw==~L2FwaS9wb3dlci9kYXk=~L2FwaS9wb3dlci9tb250aA==~L2FwaS9wb3dlci93ZWVr~UGhvbmU=~VG9kYXlEYXRl~";


    /**
     * Read once in onCreate and sent as arg0 with every record request.
     */
    private String token;

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.clock_view)
    ColorArcProgressBar clock_view;
    @BindView(R.id.ll_battery_state)
    LinearLayout ll_battery_state;
    @BindView(R.id.t_titleLayout)
    RelativeLayout titleLayout;
    /**
     * 当前日期标签
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * 当前周标签
     */
    @BindView(R.id.tv_week)
    TextView tv_week;
    /**
     * 当前月标签
     */
    @BindView(R.id.tv_month)
    TextView tv_month;
    /**
     * 当前日期下标线
     */
    @BindView(R.id.line_day)
    View line_day;
    /**
     * 当前周下标线
     */
    @BindView(R.id.line_week)
    View line_week;
    /**
     * 当前月下标线
     */
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.rl_rv)
    RelativeLayout rl_rv;
    @BindView(R.id.view_title)
    LinearLayout view_title;
    /**
     * 省电明细
     */
    @BindView(R.id.rv_details)
    RecyclerView rv_details;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.view_end)
    LinearLayout view_end;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    /**
     * Adapter of the tab shown; it is replaced by a day, week or month adapter on each tab click.
     */
    BaseRecyclerAdapter<String> powerDayAdapter;

    /**
     * Today and the 29 days before it, newest first, formatted as yyyy/MM/dd.
     */
    private List<String> dayList = new ArrayList<>();
    /**
     * The Monday of this week and the Mondays of the 17 weeks before it, newest first.
     */
    List<String> weekList = new ArrayList<>();
    /**
     * The first entry is "0" for the current week, then the Sunday closing each earlier week. For
     * i ≥ 1, weekLabels[i] is six days after weekList[i].
     */
    List<String> weekLabels = new ArrayList<>();
    /**
     * This month and the 11 before it, formatted as yyyy/MM.
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * 当前明细接口路径
     */
    String dayApiPath ="/api/power/day";
    /**
     * 当前年份
     */
    private int year;
    /**
     * 当前月
     */
    private int month;
    /**
     * 当前日
     */
    private int day;


    /**
     * Horizontal step per strip item, 70dp, set in adjustLayoutWidths; selectItem scrolls to index
     * × titleWidth.
     */
    int titleWidth;

    int scrollOffset;
    /** The highlighted period's underline and label. */
    View currentLine;
    /**
     * Null until the first highlight. setColor and setCurrentLine keep a single label and a single
     * line coloured at a time.
     */
    TextView currentTab;
    private SmartViewHolder currentHolder;
    private boolean dataLoaded;

    /** 按屏幕宽度设置滚动区及首尾占位视图的宽度。 */
    private void adjustLayoutWidths() {
        ViewGroup.LayoutParams params = horizontalScrollView.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(this)- SwitchButton.dpToPx(30);
        horizontalScrollView.setLayoutParams(params);
        // The leading and trailing views are half the screen less 50dp, so scrolling to index ×
        // titleWidth centres a titleWidth-wide item. With screen width W, the item's centre sits
        // at W/2 − 50dp + index·70dp + 35dp. The visible centre sits at index·70dp + (W − 30dp)/2.
        // Both equal W/2 − 15dp + index·70dp.
        ViewGroup.LayoutParams params_1 = view_title.getLayoutParams();
        params_1.width = ScreenUtil.getScreenWidth(this)/2- SwitchButton.dpToPx(50);
        view_title.setLayoutParams(params_1);
        ViewGroup.LayoutParams params_2 = view_end.getLayoutParams();
        params_2.width = ScreenUtil.getScreenWidth(this)/2- SwitchButton.dpToPx(50);
        view_end.setLayoutParams(params_2);
        titleWidth = SwitchButton.dpToPx(70);
    }
    @SuppressLint({"ClickableViewAccessibility", "HandlerLeak"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        initTitleLayout(titleLayout);
        adjustLayoutWidths();
        //省电统计
        baseTitle.setText("省电统计");
        //设置表盘滚动的最大总值
        clock_view.setMaxValues(MyApp.appPreferences.getInt("MaxSecond", 0));
        // The dial's maximum comes from MaxSecond, which is 0 when missing. The current value is
        // the stored ChargeTime, decrypted with the welcome screen's key and parsed as an int.
        try {
            String ChargeTime = MyApp.appPreferences.getString("ChargeTime","");
            String plainText = CryptoUtil.crypt( WelcomeActivity.privateKeyString, ChargeTime, Cipher.DECRYPT_MODE);
            clock_view.setCurrentValues(Integer.parseInt(plainText));
        } catch (NumberFormatException e) {
            // CryptoUtil gives "" for a text it can't decrypt.
            e.printStackTrace();
        } catch (ClassCastException e){
            // Reached when ChargeTime is held as a number rather than a string, so it is read as
            // an int instead, defaulting to 0.
            clock_view.setCurrentValues(MyApp.appPreferences.getInt("ChargeTime", 0));
        }
        if (rv_details != null) {
            rv_details.setHasFixedSize(true);
            rv_details.setNestedScrollingEnabled(false);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv_details.addItemDecoration(itemDecoration);
            // The day adapter is the initial one, matching the default dayApiPath.
            powerDayAdapter = new PowerDayAdapter(this, dayList, R.layout.layout_power_day);
            rv_details.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rv_details.removeItemDecorationAt(0);
            rv_details.setAdapter(powerDayAdapter);
        }
        horizontalScrollView.setOnScrollChangeListener(new PowerScrollListener(this));
        horizontalScrollView.setOnTouchListener(new ScrollTouchListener(this));
        // dayList must already be filled, or get(0) throws. The slashes are stripped, so
        // yyyy/MM/dd is sent as yyyyMMdd.
        requestData(dayApiPath, dayList.get(0).replace("/", ""));
    }

    /**
     * Fills the day, week, label and month lists by walking back from today, using the year, month
     * and day fields as a cursor. Each loop first resets the cursor from the same Calendar, so the
     * loops do not depend on each other's end state.
     */
    private void loadDates() {
        //获取现在日期
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < 30; i++) {
            String date = String.format("%04d", year) + "/" + String.format("%02d", month) + "/" + String.format("%02d", day);
            dayList.add(date);
            // Stepping back over the 1st moves to the previous month's last day. On the 1st of
            // March in a common year, month becomes 2 and day becomes 28 + 1, then 28 after the
            // decrement.
            if (day == 1) {
                if (month == 1) {
                    month = 12;
                    // January's predecessor is December of the year before.
                    year--;
                } else {
                    month--;
                }
                // 跳到上月最后一天（下面还会减一）
                day = getDaysInMonth() + 1;
            }
            day--;
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < 18; i++) {
            int index;
            // The first step goes back to this week's Monday (0 days on a Monday); each later step
            // goes back a full week.
            if (i == 0) {
                index = getWeekOffset(calendar, "MONDAY");
            } else {
                index = 7;
            }

            // Stepping back past the start of the month. On March 1 with index 2, month becomes
            // February and day becomes 28 − (2 − 1) = 27 in a common year. getDaysInMonth runs
            // after month is decremented, so it counts the earlier month.
            if (day < index) {
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                day = getDaysInMonth() - (index - day);
            } else if (day == index) {
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                day = getDaysInMonth();
            } else {
                day = day - index;
            }
            String date = String.format("%04d", year) + "/" + String.format("%02d", month) + "/" + String.format("%02d", day);
            weekList.add(date);
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < 18; i++) {
            int index;
            if (i == 0) {
                // The first step goes to the Sunday before today, which is 7 days back when today
                // is Sunday, so today is never its own week's end.
                index = getWeekOffset(calendar, "LASTSUNDAY");
                weekLabels.add("0");
            } else {
                index = 7;
            }

            if (day < index) {
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                day = getDaysInMonth() - (index - day);
            } else if (day == index) {
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                day = getDaysInMonth();
            } else {
                day = day - index;
            }
            // The 18th step is computed but not stored, so together with the leading "0" the list
            // has 18 entries, like weekList.
            if (i == 17) {
                continue;
            }
            String date = String.format("%04d", year) + "/" + String.format("%02d", month) + "/" + String.format("%02d", day);
            weekLabels.add(date);

        }
        //获取12个月的数据
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 12; i++) {

            String date = String.format("%04d", year) + "/" + String.format("%02d", month);

            monthList.add(date);

            // Each step moves back one month; January wraps to December of the previous year.
            if (month == 1) {
                month = 12;
                year--;
            } else {
                month--;
            }
        }
    }

    /**
     * 根据当前月获取该月的天数
     */
    private int getDaysInMonth() {
        // Reads the month and year fields, not a Calendar, so callers set the cursor first; a
        // month outside 1 to 12 leaves 0.
        int daysInMonth = 0;

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                // Gregorian leap rule: a year divisible by 400 gives 29, while one divisible by
                // 100 but not 400 gives 28.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
                break;
        }
        return daysInMonth;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        token = getToken();
        // loadDates must run before initView, which reads dayList.get(0).
        loadDates();
        initView();
    }

    /**
     * 根据参数 TAG 获取当前日距离显示的周一或周日的差值
     */
    private int getWeekOffset(Calendar calendar, String WeekName) {
        int day = 0;
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. LASTSUNDAY gives the
        // days back to the previous Sunday: Wednesday (4) gives 3, and Sunday gives 7.
        if (WeekName.equals("LASTSUNDAY")) {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    return 7;
                case 2:
                    return 1;
                case 3:
                    return 2;
                case 4:
                    return 3;
                case 5:
                    return 4;
                case 6:
                    return 5;
                case 7:
                    return 6;
            }
        }

        // MONDAY gives the days since this week's Monday, from 0 on Monday to 6 on Sunday, so
        // weeks are taken to start on Monday.
        if (WeekName.equals("MONDAY")) {

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    day = 6;
                    break;
                case 2:
                    day = 0;
                    break;
                case 3:
                    day = 1;
                    break;
                case 4:
                    day = 2;
                    break;
                case 5:
                    day = 3;
                    break;
                case 6:
                    day = 4;
                    break;
                case 7:
                    day = 5;
                    break;
            }
        } else {
            // Any other name gives the days forward to the coming Sunday. A Sunday gives 0 because
            // case 1 is absent and day stays 0.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 2:
                    day = 6;
                    break;
                case 3:
                    day = 5;
                    break;
                case 4:
                    day = 4;
                    break;
                case 5:
                    day = 3;
                    break;
                case 6:
                    day = 2;
                    break;
                case 7:
                    day = 1;
                    break;
            }
        }

        return day;
    }

    /**
     * 请求数据
     */
    private void requestData( String url, String date) {
        // AppUtils.buildSignedData turns the map and the path into one value, which is passed
        // under the key data. The callback also receives the path, so it knows which tab the reply
        // belongs to.
        Map<String, String> param = new HashMap<>();
        //token
        param.put("arg0", token);
        //日期（已去掉“/”）
        param.put("arg1", date);
        String encrypt_param = AppUtils.buildSignedData(param, url);
        f.f.a.j.d_2 requestParams = new f.f.a.j.d_2();
        requestParams.a("data", encrypt_param, new boolean[0]);
        f.f.a.k.f_2 request = f.f.a.c_2.f(Check.getURL()+url).a(requestParams);
        request.a(new PowerDetailCallback(this, this, "", url));
    }

    /** dp 转 px */
    private int dpToPx(float dp) {
        return SwitchButton.dpToPx(dp);
    }

    /**
     * 加载当前标签（日、周、月）的第一项，即今日、本周或本月的记录
     */
    private void initData() {
        selectItem(0);
    }

    /** The dates of the tab shown: days, weeks (their Mondays) or months. */
    List<String> currentList() {
        // Keyed on dayApiPath, so a tab click must set the path before calling selectItem.
        switch (dayApiPath) {
            case "/api/power/week":
                return weekList;
            case "/api/power/month":
                return monthList;
            default:
                return dayList;
        }
    }

    /**
     * Selects the index-th period of the tab shown: scrolls it to the middle, highlights its label
     * and loads its record.
     */
    void selectItem(int index) {
        List<String> list = currentList();
        if (list.isEmpty()) {
            return;
        }
        // Clamps the index into range: with 12 months, 15 becomes 11 and −1 becomes 0.
        index = Math.max(0, Math.min(index, list.size() - 1));
        horizontalScrollView.smoothScrollTo(index * titleWidth, 0);
        // The holder is null when that row is not laid out, as right after a tab click swaps the
        // adapter. The highlight is then skipped, but the record is still requested.
        RecyclerView.ViewHolder holder = rv_details.findViewHolderForAdapterPosition(index);
        if (holder instanceof SmartViewHolder) {
            currentHolder = (SmartViewHolder) holder;
            // setColor and setCurrentLine first turn the previous label and line plain; the new
            // ones are coloured just below.
            setColor(currentHolder.findView(R.id.tv_day));
            setCurrentLine(currentHolder.findView(R.id.view_line));
            currentTab.setTextColor(getResources().getColor(R.color.text_color_my_shape_version_two));
            currentTab.getPaint().setFakeBoldText(true);
            currentLine.setBackgroundColor(getResources().getColor(R.color.text_color_my_shape_version_two));
        }
        requestData(dayApiPath, list.get(index).replace("/", ""));
    }

    /** Makes view the highlighted label; the one highlighted before turns plain. */
    void setColor(View view) {
        // currentTab is null on the first highlight, when there is nothing to turn plain.
        if (currentTab != null && currentTab != view) {
            currentTab.setTextColor(getResources().getColor(R.color.text_black9));
            currentTab.getPaint().setFakeBoldText(false);
        }
        currentTab = (TextView) view;
    }

    /** Makes view the highlighted underline; the one highlighted before is hidden. */
    void setCurrentLine(View view) {
        if (currentLine != null && currentLine != view) {
            currentLine.setBackgroundColor(Color.TRANSPARENT);
        }
        currentLine = view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void registerListeners() {
    }

    /**
     * EventBus事件监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BeansInformation beanEventBus) {
        // Type 0 only starts or stops the home page's animation; the others carry the day's
        // charging seconds for the dial.
        if (beanEventBus.getType() != 0) {
            clock_view.setCurrentValues(beanEventBus.getChargingTime());
        }
    }


    @OnClick({R.id.baseLeft, R.id.tv_day, R.id.ll_battery_state, R.id.tv_week, R.id.tv_month,R.id.tv_time})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.baseLeft:
                finish();
                break;
            case R.id.tv_day:
                // Each tab returns early when its list is empty, leaving the tab shown unchanged.
                if (dayList.isEmpty()) {
                    return;
                }
                tv_day.setEnabled(false);
                tv_week.setEnabled(true);
                tv_month.setEnabled(true);
                line_day.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.INVISIBLE);
                line_month.setVisibility(View.INVISIBLE);
                powerDayAdapter = new PowerDayAdapter(this, dayList, R.layout.layout_power_day);
                rv_details.setAdapter(powerDayAdapter);
                // Set before initData, since selectItem takes both its list and the request path
                // from dayApiPath.
                dayApiPath = "/api/power/day";
                horizontalScrollView.smoothScrollTo(0, 0);
                initData();

                break;
            case R.id.tv_week:
                if (weekList.isEmpty()) {
                    return;
                }
                tv_day.setEnabled(true);
                tv_week.setEnabled(false);
                tv_month.setEnabled(true);
                line_day.setVisibility(View.INVISIBLE);
                line_week.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.INVISIBLE);
                powerDayAdapter = new PowerWeekAdapter(this, weekList, R.layout.layout_power_week, view_title, rl_rv);
                rv_details.setAdapter(powerDayAdapter);
                dayApiPath = "/api/power/week";
                horizontalScrollView.smoothScrollTo(0, 0);
                initData();
                break;
            case R.id.tv_month:
                if (monthList.isEmpty()) {
                    return;
                }
                tv_day.setEnabled(true);
                tv_week.setEnabled(true);
                tv_month.setEnabled(false);
                line_day.setVisibility(View.INVISIBLE);
                line_week.setVisibility(View.INVISIBLE);
                line_month.setVisibility(View.VISIBLE);
                powerDayAdapter = new PowerMonthAdapter(this, monthList, R.layout.layout_power_month, view_title, rl_rv);
                horizontalScrollView.smoothScrollTo(0, 0);
                rv_details.setAdapter(powerDayAdapter);
                dayApiPath = "/api/power/month";
                initData();
                break;
            case R.id.ll_battery_state:
                Intent devices = new Intent(this, DeviceListActivity.class);
                startActivity(devices);
                break;
            case R.id.tv_time:
                Intent intent=new Intent(PowerInfoActivity.this,DividendInfoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
