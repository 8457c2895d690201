package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.MyTeamActivity;
import com.cynenix.equchong.activity.TeamRecruitedActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.cynenix.equchong.fragment.team.TeamAllFragment;
import com.cynenix.equchong.fragment.team.TeamIdentificationFragment;
import com.cynenix.equchong.fragment.team.TeamUnidentificationFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The team screen (counts, three lists) and the recruit card. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User leader;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        leader = newUser(null);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(leader)).commit();
    }

    private AppServer.User newUser(String invitedBy) {
        AppServer.User u = new AppServer.User();
        u.phone = "1331600" + String.format("%04d", ++users);
        u.pwd = "123456";
        u.inviteCode = "TM" + users;
        u.nickName = u.phone;
        u.device = "";
        u.invitedBy = invitedBy;
        server.users.put(u.phone, u);
        return u;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The pager's three lists: all, identified, unidentified. */
    private static List<Fragment> pages(MyTeamActivity a) {
        List<Fragment> pages = new java.util.ArrayList<>();
        for (Class<?> kind : new Class<?>[]{TeamAllFragment.class, TeamIdentificationFragment.class, TeamUnidentificationFragment.class}) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f)) {
                    pages.add(f);
                }
            }
        }
        return pages;
    }

    @Test
    public void teamShowsItsCountsAndThreeLists() {
        for (int i = 0; i < 3; i++) {
            newUser(leader.phone).ledger.realName = i < 2;
        }
        newUser(null);
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_tab_all).equals("全部(3)"));
        assertEquals("已认证(2)", text(root, R.id.tv_tab_identified));
        assertEquals("未认证(1)", text(root, R.id.tv_tab_unidentified));
        assertEquals("3", text(root, R.id.tv_fans_num));
        List<Fragment> pages = pages(a);
        await(() -> list(pages.get(0)).getAdapter().getItemCount() == 3
                && list(pages.get(1)).getAdapter().getItemCount() == 2
                && list(pages.get(2)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aLongTeamLoadsItsNextPage() {
        for (int i = 0; i < 12; i++) {
            newUser(leader.phone);
        }
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        Fragment all = pages(a).get(0);
        await(() -> list(all).getAdapter().getItemCount() == 10);
        SmartRefreshLayout layout = all.getView().findViewById(R.id.refreshLayout);
        // The pull-up is taken once the opening refresh has settled, which takes frames.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return layout.autoLoadMore();
        });
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return list(all).getAdapter().getItemCount() == 12;
        });
    }

    @Test
    public void recruitCardShowsTheCodeSharesAndCopiesIt() {
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        click(team.getWindow().getDecorView(), R.id.btn_recruit);
        Intent next = shadowOf(team).getNextStartedActivity();
        assertEquals(TeamRecruitedActivity.class.getName(), next.getComponent().getClassName());

        TeamRecruitedActivity a = Robolectric.buildActivity(TeamRecruitedActivity.class, next).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_invite_code).equals(leader.inviteCode));
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());
        click(root, R.id.btn_create);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).getRootView();
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_save_image).getVisibility());
        click(sheet, R.id.tv_share_wechat);
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.ShareAction.last.getPlatform());
        assertNotNull(com.umeng.socialize.ShareAction.last.getImage().asBitmap());
        click(root, R.id.btn_create);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy_code).getRootView(), R.id.tv_copy_code);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(leader.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void expiredTokenOnTheTeamScreenLogsInAgain() {
        MyApp.sharedPreferences.edit().putString("EQuChongToken", "gone").commit();
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        await(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("LoginActivity");
        });
    }

    @Test
    public void mineTabEntriesOpenTheProfileScreens() {
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MyFragment mine = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        String[][] entries = {
                {"iv_head_portraits", "PersonalInformationActivity"}, {"layout_share", "FriendsShareActivity"},
                {"ll_my_team", "MyTeamActivity"}, {"ll_my_task", "task.TaskActivity"}};
        for (String[] entry : entries) {
            click(mine.getView(), host.getResources().getIdentifier(entry[0], "id", host.getPackageName()));
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals("com.cynenix.equchong.activity." + entry[1], next.getComponent().getClassName());
            // Declared in the manifest, so it opens.
            assertNotNull(host.getPackageManager().resolveActivity(next, 0));
        }
    }
}
