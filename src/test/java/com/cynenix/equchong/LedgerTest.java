package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.CityPeopleActivity;
import com.cynenix.equchong.activity.ContributionActivity;
import com.cynenix.equchong.activity.DividendDetailActivity;
import com.cynenix.equchong.activity.FreezePointActivity;
import com.cynenix.equchong.activity.FreezePointItemActivity;
import com.cynenix.equchong.activity.LivenessActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PointdetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.Ledger;

/** The Mine tab's ledger screens, paged from the server replacement's ledger of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1370000" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "L" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The text that row position of the list shows in view id. */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView rv, int position, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper with its clock going (animations, delays) until condition holds. */
    static void awaitTicking(java.util.function.BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Pulls up for the next page, as the user does at the end of the list, once the opening refresh is over. */
    static void loadMore(Activity a) {
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitTicking(() -> layout.getState() == RefreshState.None);
        layout.autoLoadMore();
        awaitTicking(() -> layout.getState() == RefreshState.Loading || layout.getState() == RefreshState.None);
    }

    /** Lays the list out on a phone-sized screen and taps its row position. */
    static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void beanDetailsLoadPageAfterPage() {
        for (int i = 1; i <= 20; i++) {
            user.ledger.addBeans("充电奖励" + i, BigDecimal.valueOf(i % 5 == 0 ? -2 : 3));
        }
        PointdetailActivity a = Robolectric.buildActivity(PointdetailActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        await(() -> count(rv) == 15);
        assertEquals("40", text(a, R.id.tv_pointdetail));
        assertEquals("-2", row(rv, 0, R.id.tv_points_num));
        assertEquals("充电奖励20", row(rv, 0, R.id.tv_detail_content));
        assertEquals("+3", row(rv, 1, R.id.tv_points_num));

        loadMore(a);
        await(() -> count(rv) == 20);
        assertEquals("充电奖励1", row(rv, 19, R.id.tv_detail_content));
    }

    @Test
    public void livenessShowsLevelAndEntries() {
        user.ledger.basicActivity = BigDecimal.TEN;
        user.ledger.addActivity("实人认证", new BigDecimal("2.5"));
        user.ledger.addActivity("活跃度到期", BigDecimal.valueOf(-1));
        LivenessActivity a = Robolectric.buildActivity(LivenessActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        await(() -> count(rv) == 2);
        assertEquals("10+1.5", text(a, R.id.tv_livenessdetail));
        assertEquals("-1", row(rv, 0, R.id.tv_points_num));
        assertEquals("+2.5", row(rv, 1, R.id.tv_points_num));
    }

    @Test
    public void pullToRefreshShowsWhatTheLedgerGainedSince() {
        user.ledger.addPoints("开通蓝V", BigDecimal.valueOf(100));
        CityPeopleActivity a = Robolectric.buildActivity(CityPeopleActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitTicking(() -> count(rv) == 1 && layout.getState() == RefreshState.None);

        user.ledger.addPoints("流量消耗", BigDecimal.valueOf(-40));
        awaitTicking(layout::autoRefresh);
        awaitTicking(() -> count(rv) == 2);
        assertEquals("-40", row(rv, 0, R.id.tv_points_num));
        assertEquals("开通蓝V", row(rv, 1, R.id.tv_detail_content));
    }

    @Test
    public void frozenBeansListOpensBillPage() {
        user.ledger.freeze("兑换冻结", "充电宝", "2", 0, BigDecimal.valueOf(30));
        user.ledger.freeze("订单取消解冻", "数据线", "1", 1, BigDecimal.valueOf(5));
        FreezePointActivity a = Robolectric.buildActivity(FreezePointActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_freeze_point);
        await(() -> count(rv) == 2);
        assertEquals("25", text(a, R.id.tv_freeze_point));
        assertEquals("-5", row(rv, 0, R.id.tv_freeze_point));

        tapRow(rv, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FreezePointItemActivity.class.getName(), next.getComponent().getClassName());
        Activity bill = Robolectric.buildActivity(FreezePointItemActivity.class, next).setup().get();
        assertEquals("兑换冻结", text(bill, R.id.tv_name));
        assertEquals("充电宝", text(bill, R.id.tv_content));
        assertEquals("+30", text(bill, R.id.tv_point));
    }

    @Test
    public void flowPointsAndTheirDetails() {
        user.ledger.addPoints("开通蓝V", BigDecimal.valueOf(100));
        user.ledger.addPoints("流量消耗", BigDecimal.valueOf(-30));
        CityPeopleActivity a = Robolectric.buildActivity(CityPeopleActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        await(() -> count(rv) == 2 && text(a, R.id.tv_livenessdetail).equals("70"));
        assertEquals("-30", row(rv, 0, R.id.tv_points_num));
        assertEquals("开通蓝V", row(rv, 1, R.id.tv_detail_content));
    }

    @Test
    public void contributionDetailsLoadPageAfterPage() {
        for (int i = 1; i <= 16; i++) {
            user.ledger.addContribution("邀请好友" + i, BigDecimal.TEN);
        }
        ContributionActivity a = Robolectric.buildActivity(ContributionActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        await(() -> count(rv) == 15);
        assertEquals("160", text(a, R.id.tv_livenessdetail));
        assertEquals("+10", row(rv, 0, R.id.tv_points_num));
        loadMore(a);
        await(() -> count(rv) == 16);
        assertEquals("邀请好友1", row(rv, 15, R.id.tv_detail_content));
    }

    @Test
    public void vigourDetailsLoadPageAfterPage() {
        for (int i = 1; i <= 12; i++) {
            user.ledger.addVigour("观看视频" + i, BigDecimal.valueOf(i == 12 ? -4 : 5));
        }
        DividendDetailActivity a = Robolectric.buildActivity(DividendDetailActivity.class).setup().get();
        RecyclerView rv = list(a, R.id.rv_livessdetail);
        await(() -> count(rv) == 10);
        assertEquals("—4", row(rv, 0, R.id.tv_num));
        assertEquals("+5", row(rv, 1, R.id.tv_num));
        loadMore(a);
        await(() -> count(rv) == 12);
        assertEquals("观看视频1", row(rv, 11, R.id.tv_type));
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        MyApp.sharedPreferences.edit().putString("EQuChongToken", "not-a-token").commit();
        PointdetailActivity a = Robolectric.buildActivity(PointdetailActivity.class).setup().get();
        await(a::isFinishing);
        assertEquals("com.cynenix.equchong.activity.LoginActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        assertEquals(0, count(list(a, R.id.rv_livessdetail)));
    }

    @Test
    public void emptyLedgerShowsNoRowsAndNoMorePages() {
        ContributionActivity a = Robolectric.buildActivity(ContributionActivity.class).setup().get();
        await(() -> text(a, R.id.tv_livenessdetail).equals("0"));
        assertEquals(0, count(list(a, R.id.rv_livessdetail)));
        loadMore(a);
        await(() -> server.log.stream().filter(l -> l.startsWith("/api/contribution/getDetails")).count() >= 2);
        assertTrue(!a.isFinishing());
        assertEquals(0, count(list(a, R.id.rv_livessdetail)));
    }
}
