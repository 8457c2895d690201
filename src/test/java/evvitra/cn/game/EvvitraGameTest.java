package evvitra.cn.game;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.EvvitraFragment;
import evvitra.cn.game.game.EvvitraGameActivity;
import evvitra.cn.game.game.inter.EvvitraGameInfosCallback;
import evvitra.cn.game.game.javabean.GameListJavaBean;
import evvitra.cn.game.reward.EvvitraGetCashActivity;
import evvitra.cn.game.reward.EvvitraRegisterActivity;
import evvitra.cn.game.reward.interfaces.EvvitraGameClientCustomCallBack;
import evvitra.cn.game.reward.interfaces.EvvitraMediaIdCallBack;
import evvitra.cn.game.reward.javabean.ClientCustomBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.manager.core.EvvitraMulAdManager;
import evvitra.cn.manager.splash.SplashManager;
import server.AppServer;

/**
 * The evvitra game centre's jobs, started at EvvitraGameManager's calls and the screens they open,
 * against the game centre's part of the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class EvvitraGameTest {
    private AppServer server;
    private EvvitraGameManager games;
    private AppCompatActivity host;
    private Fragment fragment;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        EvvitraBaseADManager.evvitraRuleJavabeans = null;
        EvvitraMulAdManager.getInstance().init(app).setAppid("evv-media").setTid("t-1");
        await(() -> EvvitraBaseADManager.evvitraRuleJavabeans != null);
        games = EvvitraGameManager.getInstance().init(app);
        games.setMediaSceneID("game_centre");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EvvitraGameUtil.userInfo = null;
    }

    @After
    public void tearDown() {
        EvvitraFragment.getInstance("").destroy();
        SplashManager.getInstance().onDestroy();
    }

    private View show(Fragment f) {
        ViewGroup content = host.findViewById(android.R.id.content);
        host.getSupportFragmentManager().beginTransaction().add(content.getId(), f).commitNow();
        return f.getView();
    }

    private static View child(android.app.Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private String smsCode(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        for (int i = server.log.size() - 1; i >= 0; i--) {
            if (server.log.get(i).startsWith(prefix)) {
                return server.log.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    /** Receives the fragment that the manager hands out. */
    static final class FragmentCatcher implements EvvitraMediaIdCallBack {
        Fragment fragment;

        @Override
        public void evvitraGetFragmentSuccess(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void evvitraGetFragmentFail(String msg) {
        }
    }

    /** The scene's rule names the media; its game grid shows the boutique and other games. */
    @Test
    public void gameGridShowsTheMediasGames() {
        assertEquals("gm-media", games.getMediaID());
        FragmentCatcher catcher = new FragmentCatcher();
        games.getEvvitraNomalFragment(catcher);
        View view = show(catcher.fragment);
        RecyclerView others = view.findViewById(R.id.rv_show);
        RecyclerView top = view.findViewById(R.id.rv_top);
        await(() -> others.getAdapter() != null && top.getAdapter() != null);
        assertEquals(2, others.getAdapter().getItemCount());
        assertEquals(1, top.getAdapter().getItemCount());
    }

    /** The custom reward page's user row asks to log in; the phone login with the SMS code returns the user. */
    @Test
    public void customPageLogsInByPhone() {
        FragmentCatcher catcher = new FragmentCatcher();
        games.getEvvitraRewardCustomFragment("game_centre", catcher);
        View page = show(catcher.fragment);
        RecyclerView list = page.findViewById(R.id.rv_custom_game);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View userRow = list.findViewById(R.id.ll_uer_login);
        assertEquals("今日推荐", ((TextView) page.findViewById(R.id.evvitra_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.evvitra_pull_linear).getVisibility());
        assertEquals("请登录", ((TextView) list.findViewById(R.id.tv_user_name)).getText().toString());
        pause(1100);
        userRow.performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(EvvitraRegisterActivity.class.getName(), login.getComponent().getClassName());

        EvvitraRegisterActivity register = Robolectric.buildActivity(EvvitraRegisterActivity.class, login).setup().get();
        ((TextView) child(register, 0)).setText("13911112222");
        child(register, 2).performClick();
        await(() -> smsCode("13911112222") != null && "60s".equals(((TextView) child(register, 2)).getText().toString()));
        ((TextView) child(register, 1)).setText(smsCode("13911112222"));
        child(register, 3).performClick();
        await(register::isFinishing);
        assertEquals(1001, shadowOf(register).getResultCode());
        assertEquals("139****2222", EvvitraGameUtil.userInfo.getData().getUser_name());
    }

    /** The old reward centre shows the logged-in user's gold and the media's games by category. */
    @Test
    public void oldRewardCentreShowsGoldAndGames() {
        EvvitraGameUtil.saveUserInfo(host, new com.google.gson.Gson().fromJson("{\"code\":0,\"data\":{\"uid\":\"g1\"}}",
                evvitra.cn.game.reward.javabean.EvvitraGameUserInfo.class));
        FragmentCatcher catcher = new FragmentCatcher();
        games.getEvvitraRewardFragment("game_centre", catcher);
        View page = show(catcher.fragment);
        RecyclerView list = findView(page, RecyclerView.class);
        int gold = server.evvitra.game.users.get("g1").get("balance").getAsInt();
        await(() -> list.getAdapter() != null && hasText(page, gold + "金币"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(hasText(page, "139****0001"));
        assertTrue(hasText(page, "约" + String.format("%.2f", gold / 10000f) + "元"));
    }

    /** A wrong SMS code is refused. */
    @Test
    public void wrongSmsCodeIsRefused() {
        EvvitraRegisterActivity register = Robolectric.buildActivity(EvvitraRegisterActivity.class).setup().get();
        ((TextView) child(register, 0)).setText("13911113333");
        child(register, 2).performClick();
        assertEquals("验证码已发送", awaitToast());
        ((TextView) child(register, 1)).setText("000000".equals(smsCode("13911113333")) ? "111111" : "000000");
        ShadowToast.reset();
        child(register, 3).performClick();
        assertEquals("验证码错误", awaitToast());
    }

    /** Withdrawing needs Alipay; once bound, the gold is taken and the money stays unpaid (under review). */
    @Test
    public void withdrawNeedsAlipayAndStaysUnpaid() {
        Intent intent = new Intent().putExtra("uid", "g1").putExtra("balance", 12000);
        EvvitraGetCashActivity cash = Robolectric.buildActivity(EvvitraGetCashActivity.class, intent).setup().get();
        child(cash, 4).performClick();
        ViewGroup grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup cells = (ViewGroup) grid.getChildAt(1);
        cells.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        assertEquals("提现失败请重试", awaitToast());

        ShadowToast.reset();
        ((TextView) child(cash, 2)).setText("alipay@example.com");
        child(cash, 3).performClick();
        assertEquals("绑定成功", awaitToast());
        ShadowToast.reset();
        child(cash, 4).performClick();
        grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        assertEquals("资金审核中。。。", awaitToast());
        JsonObject user = server.evvitra.game.users.get("g1");
        assertEquals(2000, user.get("balance").getAsInt());
        assertEquals(10000, user.getAsJsonArray("unpaid").get(0).getAsInt());
        await(() -> "2000金币".equals(((TextView) child(cash, 0)).getText().toString()));
    }

    /** A host that draws the list itself gets the categories; a tap opens the game. */
    @Test
    public void clientListOpensTheTappedGame() {
        final List<ClientCustomBean> got = new ArrayList<>();
        games.getClientCustomData("game_centre", host, new EvvitraGameClientCustomCallBack() {
            @Override
            public void evvitraGameClientSuccess(List<ClientCustomBean> list) {
                got.addAll(list);
            }

            @Override
            public void evvitraGameClientFail(String msg) {
            }
        });
        await(() -> !got.isEmpty());
        assertEquals(3, got.get(0).getList().size());
        got.get(0).getList().get(1).onClick();
        Intent game = shadowOf(host).getNextStartedActivity();
        assertEquals(EvvitraGameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("evvitra_game_url").endsWith("id=snake"));
    }

    /** Asked twice before the first reply comes, the host still gets the list and nothing breaks. */
    @Test
    public void clientListAskedTwiceInARowIsDelivered() {
        final List<ClientCustomBean> got = new ArrayList<>();
        EvvitraGameClientCustomCallBack callback = new EvvitraGameClientCustomCallBack() {
            @Override
            public void evvitraGameClientSuccess(List<ClientCustomBean> list) {
                got.addAll(list);
            }

            @Override
            public void evvitraGameClientFail(String msg) {
            }
        };
        games.getClientCustomData("game_centre", host, callback);
        games.getClientCustomData("game_centre", host, callback);
        await(() -> !got.isEmpty());
        assertEquals(3, got.get(0).getList().size());
    }

    /** The game list fills the manager; startH5Game opens a known game, not an unknown one. */
    @Test
    public void startH5GameOpensAKnownGame() {
        final List<GameListJavaBean.ListBean.OthersBean> got = new ArrayList<>();
        games.getGameInfoList(new EvvitraGameInfosCallback() {
            @Override
            public void gameInfoList(List<GameListJavaBean.ListBean.OthersBean> list) {
                got.addAll(list);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
        await(() -> !got.isEmpty());
        assertEquals(3, got.size());
        games.startH5Game(host, "no-such-game");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        games.startH5Game(host, "tetris");
        Intent game = shadowOf(host).getNextStartedActivity();
        assertTrue(game.getStringExtra("evvitra_game_url").endsWith("id=tetris"));
    }

    /** The H5 page asks for a reward video, then an interstitial, through the bridge; each loads and shows as its type and the page hears of it. */
    @Test
    public void h5GamePlaysTheVideoItAskedFor() {
        EvvitraGameActivity player = playGame("2048");
        WebView web = findView(player.findViewById(android.R.id.content), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/play?id=2048"));
        EvvitraGameActivity.EvvitraJavaScriptinterface bridge = (EvvitraGameActivity.EvvitraJavaScriptinterface) shadowOf(web).getJavascriptInterface("EVVITRA_JSSDK");
        bridge.loadAd("{\"type\":\"video\",\"tagid\":\"rv-main\"}");
        await(() -> server.evvitra.events.contains("game:adevent:VIDEO_PLAY_DONE:null"));
        await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onVideoClosed"));
        assertTrue(server.evvitra.events.contains("game:adevent:VIDEO_CACHE_DONE:null"));
        bridge.loadAd("{\"type\":\"spot\",\"tagid\":\"spot-main\"}");
        await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onSpotShowSuccess"));
    }

    /** On the default (X5) game page the host's game action hears the touches, and while the reward runs they fill the gold wave. */
    @Test
    public void gameTouchesReachTheHostAndFillTheWave() {
        final List<Integer> actions = new ArrayList<>();
        games.setEvvitraGameActionCallBack((event, played) -> actions.add(event.getAction()));
        games.setEvvitraCustomRewardCallBack(new evvitra.cn.game.reward.interfaces.EvvitraCustomRewardCallBack() {
            @Override
            public void evvitraCustomRewardSuccess(int cash) {
            }

            @Override
            public void evvitraCustomRewardFail() {
            }
        });
        games.setUserReward(true);
        EvvitraGameActivity player = playGame("2048");
        games.setUserReward(false);
        WebView page = findView(player.findViewById(android.R.id.content), WebView.class);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pause(300);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 300, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("[0, 1]", actions.toString());
        assertTrue(findView(player.findViewById(android.R.id.content), evvitra.cn.game.utils.EvvitraGoldView.class).progress > 0);
    }

    /** The game the host starts by its id (startH5Game, once the game list is in), as the screen it opens. */
    private EvvitraGameActivity playGame(String id) {
        final List<GameListJavaBean.ListBean.OthersBean> got = new ArrayList<>();
        games.getGameInfoList(new EvvitraGameInfosCallback() {
            @Override
            public void gameInfoList(List<GameListJavaBean.ListBean.OthersBean> list) {
                got.addAll(list);
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
        await(() -> !got.isEmpty());
        games.startH5Game(host, id);
        return Robolectric.buildActivity(EvvitraGameActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The user row ignores a tap within a second of being shown (a rapid tap). */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
