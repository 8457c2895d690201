package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.LedgerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynenix.equchong.activity.BatteryStateActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PowerInfoActivity;
import com.cynenix.equchong.activity.UserGradeActivity;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.customView.ColorArcProgressBar;
import com.cynenix.equchong.model.eventbus.BeansInformation;
import com.cynenix.equchong.util.CryptoUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The user grade, power-saving statistics and battery screens. */
@RunWith(RobolectricTestRunner.class)
public class GradePowerBatteryTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1361000" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "G" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
    }

    private static int width(Activity a, int id) {
        return ((ImageView) a.findViewById(id)).getLayoutParams().width;
    }

    @Test
    public void gradeShowsLevelFeeStarAndProgress() {
        user.ledger.realName = true;
        user.ledger.addContribution("邀请好友", BigDecimal.valueOf(120));
        UserGradeActivity a = Robolectric.buildActivity(UserGradeActivity.class).setup().get();
        await(() -> text(a, R.id.contribution).equals("当前贡献值：120"));
        assertEquals("再获取180贡献值可升级", text(a, R.id.contribution_need));
        assertEquals("兑换手续费：35%", text(a, R.id.contribution_level));
        assertEquals(ContextCompat.getColor(a, R.color.bg_progress), ((TextView) a.findViewById(R.id.tv_star_2)).getCurrentTextColor());
        assertEquals(width(a, R.id.iv_progress) * 2 / 5, width(a, R.id.iv_progress_ing));
    }

    @Test
    public void gradeBeforeRealNameForbidsExchange() {
        user.ledger.addContribution("邀请好友", BigDecimal.valueOf(500));
        UserGradeActivity a = Robolectric.buildActivity(UserGradeActivity.class).setup().get();
        await(() -> text(a, R.id.contribution).equals("当前贡献值：500"));
        assertEquals("实人认证后可升级", text(a, R.id.contribution_need));
        assertEquals("兑换手续费：禁止兑换", text(a, R.id.contribution_level));
        assertEquals(0, width(a, R.id.iv_progress_ing));
    }

    @Test
    public void powerStatisticsShowDialAndDayWeekMonthRecords() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        user.ledger.charge(day.format(c.getTime()), 1800);
        user.ledger.charge(day.format(c.getTime()), 1800);
        c.add(Calendar.DAY_OF_MONTH, -40);
        user.ledger.charge(day.format(c.getTime()), 600);
        MyApp.appPreferences.edit().putInt("MaxSecond", 3600)
                .putString("ChargeTime", CryptoUtil.crypt(WelcomeActivity.publicKeyString, "1200", Cipher.ENCRYPT_MODE)).commit();

        PowerInfoActivity a = Robolectric.buildActivity(PowerInfoActivity.class).setup().get();
        ColorArcProgressBar dial = a.findViewById(R.id.clock_view);
        assertEquals(3600f, dial.getMaxValues(), 0f);
        assertEquals(1200f, dial.getCurrentValues(), 0f);
        await(() -> text(a, R.id.tv_count).equals("2"));
        assertEquals("1小时0分", text(a, R.id.tv_time));

        for (String tab : new String[]{"week", "month"}) {
            ((TextView) a.findViewById(R.id.tv_count)).setText("");
            click(a.getWindow().getDecorView(), tab.equals("week") ? R.id.tv_week : R.id.tv_month);
            await(() -> text(a, R.id.tv_count).equals("2"));
            assertEquals("1小时0分", text(a, R.id.tv_time));
            assertEquals("/api/power/" + tab, server.log.get(server.log.size() - 1).split(" ")[0]);
        }

        EventBus.getDefault().post(new BeansInformation(1, true, "3", 1500));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1500f, dial.getCurrentValues(), 0f);
    }

    @Test
    public void batteryShowsTheBatteryBroadcasts() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatteryStateActivity a = Robolectric.buildActivity(BatteryStateActivity.class).setup().get();
        assertEquals("80%", text(a, R.id.tv_level));
        assertEquals("30.5℃", text(a, R.id.tv_temperature));
        assertEquals("4.1V", text(a, R.id.tv_voltage));
        assertEquals("良好", text(a, R.id.tv_health));
        assertEquals("Li-ion", text(a, R.id.tv_technology));

        RuntimeEnvironment.getApplication().sendBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 79));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("79%", text(a, R.id.tv_level));
    }
}
