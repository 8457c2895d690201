package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.AddressUserActivity;
import com.cynenix.equchong.activity.AuthenticationActivity;
import com.cynenix.equchong.activity.BuyCouponsActivity;
import com.cynenix.equchong.activity.GlpayActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.PowerShopActivity;
import com.cynenix.equchong.activity.ScanActivity;
import com.cynenix.equchong.activity.ScanActivity2;
import com.cynenix.equchong.activity.UserCodeActivity;
import com.cynenix.equchong.activity.business.CancellationActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.activity.business.MineOrderActivity;
import com.cynenix.equchong.activity.business.OrderDetailActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.activity.business.SubmitOrderActivity;
import com.cynenix.equchong.activity.mine.DispatchActivity;
import com.cynenix.equchong.activity.mine.ShopOrderActivity;
import com.cynenix.equchong.activity.mine.ShopOrderDetailActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.cynenix.equchong.fragment.NewsBusinessFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.JsBridge;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import f.e.b.e.a.a_2;
import server.AppServer;
import server.Ledger;
import server.MerchantPaths;
import server.ProfilePaths;
import server.ShopPaths;
import server.TradePaths;

/** Scan and transfer, receive codes, merchant verification, coupons, payments and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;
    private ActivityController<NewsMenuActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = newUser(true);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user))
                .putString("INVITE_CODE", user.inviteCode).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private AppServer.User newUser(boolean realName) {
        AppServer.User u = new AppServer.User();
        u.phone = "1360000" + String.format("%04d", ++users);
        u.pwd = "123456";
        u.inviteCode = "TRADE" + String.format("%04d", users);
        u.nickName = "用户" + users;
        u.device = "";
        u.ledger.realName = realName;
        server.users.put(u.phone, u);
        server.home.tradeUsers.add(u.phone);
        return u;
    }

    /** Logs u in and opens the main tabs, once the Mine tab has its reply. */
    private NewsMenuActivity mainTabs(AppServer.User u) {
        controller = MainTabsTest.startMainTabs(server, u.phone, server.newToken(u));
        NewsMenuActivity menu = controller.get();
        await(() -> !text(mine(menu), R.id.tv_points).isEmpty());
        // Screens an earlier screen started (a scan's camera) are no longer asked for.
        shadowOf(menu).clearNextStartedActivities();
        return menu;
    }

    private static View mine(NewsMenuActivity menu) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The screen that the program opens next from menu. */
    private static <T extends Activity> T next(Activity menu, Class<T> screen) {
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Logs u in and taps the Home tab's scan: the scan screen it opens. */
    private ScanActivity scanFromHome(AppServer.User u) {
        NewsMenuActivity menu = mainTabs(u);
        click(MainTabsTest.home(menu).getView(), R.id.iv_scan);
        return next(menu, ScanActivity.class);
    }

    /** The text of the QR code an image view shows. */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps scan, and the camera reads text. */
    private static void scan(Activity a, String text) {
        click(a.getWindow().getDecorView(), R.id.scanButton);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(a_2.SCAN_RESULT, text));
    }

    private static String awaitNewToast() {
        ShadowToast.reset();
        return awaitToast();
    }

    /** Waits for a dialog of the screen's own (not a loading dialog) and returns it. */
    private static AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static BigDecimal beans(AppServer.User u) {
        return Ledger.sum(u.ledger.beans);
    }

    @Test
    public void myReceiveCodeShowsTheQrCodeOfMyCode() throws Exception {
        UserCodeActivity a = Robolectric.buildActivity(UserCodeActivity.class).setup().get();
        ImageView code = a.findViewById(R.id.codeImage);
        await(() -> code.getDrawable() != null);
        assertEquals(user.inviteCode, qr(code));
        assertEquals("昵称：" + user.nickName, text(a, R.id.tv_nickname));
    }

    @Test
    public void merchantReceiveCodeShowsShopAndCode() throws Exception {
        AppServer.User merchant = server.users.get("13800000002");
        NewsMenuActivity menu = mainTabs(merchant);
        View mine = shopSide(menu);
        click(mine, R.id.tv_shopcode);
        ScanActivity2 a = next(menu, ScanActivity2.class);
        assertEquals(merchant.inviteCode, qr(a.findViewById(R.id.codeImage)));
        assertEquals("商家店名：津门小馆", text(a, R.id.tv_shopname));
    }

    @Test
    public void transferMovesBeansToTheScannedUserWithTheFee() {
        AppServer.User to = newUser(true);
        user.ledger.addBeans("充电奖励", new BigDecimal("100"));
        server.trade.payPwd.put(user.phone, "246810");
        ScanActivity a = scanFromHome(user);
        await(() -> text(a, R.id.beanCount).equals("可转赠糖豆数：95"));
        scan(a, to.inviteCode);
        await(() -> a.findViewById(R.id.payLayout).getVisibility() == View.VISIBLE);
        assertEquals("对方昵称：" + to.nickName, text(a, R.id.nickName));
        View root = a.getWindow().getDecorView();
        type(root, R.id.beanNumInput, "10");
        type(root, R.id.passwordInput, "246810");
        click(root, R.id.payButton);
        assertEquals("转赠成功！", shadowOf(awaitDialog()).getTitle().toString());
        assertEquals(0, new BigDecimal("89.5").compareTo(beans(user)));
        assertEquals(0, new BigDecimal("10").compareTo(beans(to)));
        assertEquals("可转赠糖豆数：89.50", text(a, R.id.beanCount));
    }

    @Test
    public void transferRefusals() {
        AppServer.User to = newUser(true);
        AppServer.User unverified = newUser(false);
        user.ledger.addBeans("充电奖励", new BigDecimal("100"));
        server.trade.payPwd.put(user.phone, "246810");
        ScanActivity a = scanFromHome(user);
        await(() -> text(a, R.id.beanCount).equals("可转赠糖豆数：95"));
        View root = a.getWindow().getDecorView();

        ShadowToast.reset();
        scan(a, unverified.inviteCode);
        assertEquals("对方暂不能接收转赠", awaitToast());
        ShadowToast.reset();
        scan(a, user.inviteCode);
        assertEquals("不能向自己转赠", awaitToast());

        scan(a, to.inviteCode);
        await(() -> a.findViewById(R.id.payLayout).getVisibility() == View.VISIBLE);
        type(root, R.id.beanNumInput, "96");
        type(root, R.id.passwordInput, "246810");
        ShadowToast.reset();
        click(root, R.id.payButton);
        assertEquals("转赠数量不正确", awaitToast());

        type(root, R.id.beanNumInput, "10");
        type(root, R.id.passwordInput, "111111");
        ShadowToast.reset();
        click(root, R.id.payButton);
        assertEquals("支付密码错误", awaitToast());
        assertEquals(0, new BigDecimal("100").compareTo(beans(user)));
        assertEquals(0, BigDecimal.ZERO.compareTo(beans(to)));
    }

    @Test
    public void scanWithoutRealNameClosesTheScreen() {
        AppServer.User u = newUser(false);
        ScanActivity a = scanFromHome(u);
        assertEquals("请先实人认证", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        tearDown();
        // Verified since: at the next start the Mine tab's reply lets the scan stay open.
        u.ledger.realName = true;
        assertTrue(!scanFromHome(u).isFinishing());
    }

    /** A paid coupon of the user, as the payment provider's notice leaves it. */
    private TradePaths.Coupon paidCoupon(AppServer.User u) {
        Activity a = Robolectric.buildActivity(BuyCouponsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_coupons);
        await(() -> rv.getAdapter().getItemCount() == 2);
        LedgerTest.tapRow(rv, 0);
        await(() -> server.trade.lastOrder(u, "coupon") != null);
        server.trade.markPaid(server.trade.lastOrder(u, "coupon").no);
        return server.trade.coupons.get(server.trade.coupons.size() - 1);
    }

    @Test
    public void shopChecksOffItsScannedCouponOnce() {
        TradePaths.Coupon coupon = paidCoupon(user);
        // Another shop's scan refuses the code.
        AppServer.User otherShop = newUser(true);
        server.merchant.of(otherShop).status = MerchantPaths.MERCHANT;
        server.merchant.of(otherShop).id = 3001;
        ScanActivity other = scanFromHome(otherShop);
        ShadowToast.reset();
        scan(other, coupon.checkCode);
        assertEquals("非本店核销码", awaitToast());
        assertTrue(!coupon.used);
        tearDown();

        // The coupon's shop (13800000002, verified in the seed).
        ScanActivity a = scanFromHome(server.users.get("13800000002"));
        scan(a, coupon.checkCode);
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowToast.reset();
        assertEquals("核销成功", awaitToast());
        assertTrue(coupon.used);

        ShadowToast.reset();
        scan(a, coupon.checkCode);
        assertEquals("该券已核销", awaitToast());
    }

    /** A goods order's 兑换码 at shop 2001 is checked off once by its scan and leads its 核销记录. */
    @Test
    public void shopChecksOffAnOrdersCodeAndListsItFirst() {
        // The buyer orders the first store's first goods from the business-circle tab.
        pay(confirmFromStore(R.id.recyclerView1, 0));
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        tearDown();

        // The shop's owner scans it from login: checked off once, the order is used (orderType 1).
        RecyclerView records = ownerChecksOff(placed);
        assertEquals(1, placed.orderType);
        assertEquals(placed.goods.get("name").getAsString(), LedgerTest.row(records, 0, R.id.tv_name));
        assertEquals(placed.beans + "糖豆", LedgerTest.row(records, 0, R.id.tv_price));
    }

    /** The shop ships a buyer's order by express; the buyer sees it, confirms receipt, and it is done on both sides. */
    @Test
    public void shopShipsABuyersOrderWhichTheBuyerConfirms() {
        // The buyer orders store 2001's first seckill goods (by express) to the address picked.
        ShopPaths.Order placed = orderToAddress(R.id.recyclerView, 0);

        // The owner finds it first among the shop's orders to ship, and ships it.
        NewsMenuActivity menu = mainTabs(server.users.get("13800000002"));
        View mine = shopSide(menu);
        click(mine, R.id.tv_order);
        ShopOrderActivity shopOrders = next(menu, ShopOrderActivity.class);
        View toShip = laidOut(shopPage(shopOrders, 1, 3), 0);
        assertEquals("订单编号 " + ShopPaths.orderNumber(placed), text(toShip, R.id.ordernum));
        assertEquals("地址：天津市和平区南京路1号", text(toShip, R.id.tv_address));
        shipFromRow(shopOrders, toShip, "SF1234567890");
        // A second's pause: the Mine tab refuses the same screen twice within half a second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(mine, R.id.tv_order);
        View shipped = laidOut(shopPage(next(menu, ShopOrderActivity.class), 2, 4), 0);
        assertEquals("已发货", text(shipped, R.id.tv_status));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tv_changewl).getVisibility());
        tearDown();

        // The buyer sees it shipped with its number and a message, and confirms receipt.
        NewsMenuActivity buyer = mainTabs(user);
        click(mine(buyer), R.id.ll_inform);
        MessageActivity messages = next(buyer, MessageActivity.class);
        await(() -> "您的订单已发货".equals(text(messages, R.id.tv_express_title)));
        MineOrderActivity myOrders = myOrders(buyer);
        RecyclerView list = myOrders.findViewById(R.id.recyclerView);
        View row = laidOut(list, 0);
        assertEquals("已发货", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_look).performClick();
        assertTrue(shadowOf(myOrders).getNextStartedActivity().getStringExtra("url").endsWith("com=shunfeng&nu=SF1234567890"));
        row.findViewById(R.id.tv_send).performClick();
        await(() -> "已完成".equals(LedgerTest.row(list, 0, R.id.tv_status)));
        tearDown();

        NewsMenuActivity owner = mainTabs(server.users.get("13800000002"));
        click(shopSide(owner), R.id.tv_order);
        View done = laidOut(shopPage(next(owner, ShopOrderActivity.class), 3, 5), 0);
        assertEquals("已完成", text(done, R.id.tv_status));
    }

    /** The shop sends a buyer's goods without logistics; its 兑换码, scanned by the shop, completes it. */
    @Test
    public void shopSendsAGoodsWithoutLogisticsWhoseCodeCompletesIt() {
        ShopPaths.Order placed = orderToAddress(R.id.recyclerView1, 3);
        assertEquals("狗不理包子一笼", placed.goods.get("name").getAsString());

        // The owner scans its code before sending it: refused. Then sends it from the order's detail.
        NewsMenuActivity menu = mainTabs(server.users.get("13800000002"));
        click(MainTabsTest.home(menu).getView(), R.id.iv_scan);
        ScanActivity scanner = next(menu, ScanActivity.class);
        ShadowToast.reset();
        scan(scanner, placed.redeemCode);
        assertEquals("该订单尚未发货", awaitToast());
        View mine = shopSide(menu);
        click(mine, R.id.tv_order);
        ShopOrderActivity shopOrders = next(menu, ShopOrderActivity.class);
        LedgerTest.tapRow(shopPage(shopOrders, 1, 3), 0);
        ShopOrderDetailActivity detail = next(shopOrders, ShopOrderDetailActivity.class);
        await(() -> "待发货".equals(text(detail, R.id.tv_status)));
        ShadowToast.reset();
        click(detail.getWindow().getDecorView(), R.id.tv_send);
        assertEquals("发货成功", awaitToast());
        await(() -> "已发货".equals(text(detail, R.id.tv_status)));
        tearDown();

        // The buyer's row waits for receipt, and its 订单详情 holds the code.
        NewsMenuActivity buyer = mainTabs(user);
        MineOrderActivity myOrders = myOrders(buyer);
        RecyclerView list = myOrders.findViewById(R.id.recyclerView);
        View row = laidOut(list, 0);
        assertEquals("待收货", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_changenum).performClick();
        OrderDetailActivity code = next(myOrders, OrderDetailActivity.class);
        await(() -> ("兑换码：" + placed.redeemCode).equals(text(code, R.id.tv_code)));
        tearDown();

        // The owner's scan completes it once, first in 核销记录 and 已完成 on both sides.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ownerChecksOff(placed);
        NewsMenuActivity owner = controller.get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(mine(owner), R.id.tv_order);
        View done = laidOut(shopPage(next(owner, ShopOrderActivity.class), 3, 5), 0);
        assertEquals("已完成", text(done, R.id.tv_status));
        tearDown();

        NewsMenuActivity again = mainTabs(user);
        assertEquals("已完成", LedgerTest.row(myOrders(again).findViewById(R.id.recyclerView), 0, R.id.tv_status));
    }

    /** Goods without logistics shipped through its row's 发货 form is sent as express goods are. */
    @Test
    public void shopShipsAGoodsWithoutLogisticsThroughItsRowsForm() {
        ShopPaths.Order placed = orderToAddress(R.id.recyclerView1, 3);
        NewsMenuActivity menu = mainTabs(server.users.get("13800000002"));
        click(shopSide(menu), R.id.tv_order);
        ShopOrderActivity shopOrders = next(menu, ShopOrderActivity.class);
        shipFromRow(shopOrders, laidOut(shopPage(shopOrders, 1, 3), 0), "YT2026121600099");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(mine(menu), R.id.tv_order);
        View shipped = laidOut(shopPage(next(menu, ShopOrderActivity.class), 2, 4), 0);
        assertEquals("订单编号 " + ShopPaths.orderNumber(placed), text(shipped, R.id.ordernum));
        assertEquals("已发货", text(shipped, R.id.tv_status));
        tearDown();
        assertEquals("待收货", LedgerTest.row(myOrders(mainTabs(user)).findViewById(R.id.recyclerView), 0, R.id.tv_status));
    }

    /** Ships the shop's order row toShip through its 发货 form, by the first company with number. */
    private static void shipFromRow(ShopOrderActivity shopOrders, View toShip, String number) {
        toShip.findViewById(R.id.tv_send).performClick();
        DispatchActivity form = next(shopOrders, DispatchActivity.class);
        LinearLayout companies = form.findViewById(R.id.ll_companies);
        await(() -> companies.getChildCount() == 3);
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        companies.getChildAt(0).performClick();
        ((TextView) form.findViewById(R.id.ed_num)).setText(number);
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("发货成功", awaitToast());
        assertTrue(form.isFinishing());
    }

    /** The Mine tab of menu turned to the shop's side, once the shop's name has come. */
    private static View shopSide(NewsMenuActivity menu) {
        View mine = mine(menu);
        click(mine, R.id.change_shop);
        await(() -> !text(mine, R.id.tv_shopname).isEmpty());
        return mine;
    }

    /** The buyer's order list from the Mine tab, once its one order has come. */
    private static MineOrderActivity myOrders(NewsMenuActivity buyer) {
        click(mine(buyer), R.id.ll_my_order);
        MineOrderActivity myOrders = next(buyer, MineOrderActivity.class);
        RecyclerView list = myOrders.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        return myOrders;
    }

    /**
     * The shop's owner (13800000002) logs in and scans the order's 兑换码 from the Home tab: checked
     * off once, refused the second time, and first in the shop's 核销记录, whose list it returns.
     */
    private RecyclerView ownerChecksOff(ShopPaths.Order placed) {
        NewsMenuActivity menu = mainTabs(server.users.get("13800000002"));
        click(MainTabsTest.home(menu).getView(), R.id.iv_scan);
        ScanActivity a = next(menu, ScanActivity.class);
        scan(a, placed.redeemCode);
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowToast.reset();
        assertEquals("核销成功", awaitToast());
        ShadowToast.reset();
        scan(a, placed.redeemCode);
        assertEquals("该券已核销", awaitToast());
        View mine = shopSide(menu);
        click(mine, R.id.tv_cancellation);
        RecyclerView records = next(menu, CancellationActivity.class).findViewById(R.id.recyclerView);
        await(() -> records.getAdapter().getItemCount() > 0);
        assertEquals("兑换码：" + placed.redeemCode, LedgerTest.row(records, 0, R.id.tv_change));
        return records;
    }

    /**
     * The buyer orders row of list (as confirmFromStore) to an address of theirs picked on the
     * order confirmation, and pays: the order placed.
     */
    private ShopPaths.Order orderToAddress(int list, int row) {
        ProfilePaths.Address home = new ProfilePaths.Address();
        home.id = 78;
        home.name = "王五";
        home.phone = "13700000002";
        home.region = "天津市和平区";
        home.detail = "南京路1号";
        server.profile.of(user.phone).addresses.add(home);
        SubmitOrderActivity order = confirmFromStore(list, row);
        click(order.getWindow().getDecorView(), R.id.rl_address);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressUserActivity addresses = Robolectric.buildActivity(AddressUserActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.rv_address);
        await(() -> rows.getAdapter().getItemCount() == 1);
        LedgerTest.tapRow(rows, 0);
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        pay(order);
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        tearDown();
        return placed;
    }

    /**
     * Logs the buyer in with beans and an exchange password, and from the business-circle tab opens
     * the first store's goods at row of its list (recyclerView1 preferred, recyclerView seckill):
     * its order confirmation.
     */
    private SubmitOrderActivity confirmFromStore(int list, int row) {
        user.ledger.addBeans("充电奖励", new BigDecimal("50"));
        server.profile.of(user.phone).tradePwd = "123456";
        NewsMenuActivity tabs = mainTabs(user);
        await(() -> "天津市".equals(text(MainTabsTest.home(tabs).getView(), R.id.tv_title)));
        ((ViewGroup) tabs.findViewById(R.id.tabLL)).getChildAt(2).performClick();
        await(() -> ((RecyclerView) NewsBusinessFragment.shopFragment.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        LedgerTest.tapRow(NewsBusinessFragment.shopFragment.getView().findViewById(R.id.recyclerView), 0);
        StoreActivity store = next(tabs, StoreActivity.class);
        RecyclerView goods = store.findViewById(list);
        await(() -> goods.getAdapter().getItemCount() > row);
        LedgerTest.tapRow(goods, row);
        StoreShopDetailActivity detail = next(store, StoreShopDetailActivity.class);
        await(() -> !text(detail, R.id.tv_name).isEmpty());
        click(detail.getWindow().getDecorView(), R.id.tv_buy);
        SubmitOrderActivity order = next(detail, SubmitOrderActivity.class);
        await(() -> !text(order, R.id.tv_name).isEmpty() && !text(order, R.id.candy).isEmpty());
        return order;
    }

    /** Buys the confirmed order with the exchange password. */
    private static void pay(SubmitOrderActivity order) {
        click(order.getWindow().getDecorView(), R.id.buy);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.et_input_password)).setText("123456");
        pay.findViewById(R.id.btn_input_confirm).performClick();
        await(order::isFinishing);
    }

    /** The rows of the shop's order page at index, after a tap on its tab: all of shop 2001's orders of type. */
    private RecyclerView shopPage(ShopOrderActivity a, int index, int type) {
        long rows = server.shop.orders.stream()
                .filter(o -> o.orderType == type && o.store.get("userId").getAsInt() == 2001).count();
        AppTestSupport.enableClicks();
        ((MagicIndicator) a.findViewById(R.id.tabLayout)).getNavigator().getChildAt(index).performClick();
        await(() -> a.getSupportFragmentManager().getFragments().get(index).getView() != null);
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row at position of list, laid out as on screen. */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void buyCouponStaysUnpaidUntilThePaymentArrives() {
        BuyCouponsActivity a = Robolectric.buildActivity(BuyCouponsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_coupons);
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("充电优惠券", LedgerTest.row(rv, 0, R.id.tv_name));
        LedgerTest.tapRow(rv, 0);
        await(() -> server.trade.lastOrder(user, "coupon") != null);
        TradePaths.Order order = server.trade.lastOrder(user, "coupon");
        assertEquals("G1", order.item);

        ShadowToast.reset();
        click(a.getWindow().getDecorView(), R.id.btn_check_pay);
        assertEquals("未检测到支付信息，请进行支付或重新验证", awaitToast());

        server.trade.markPaid(order.no);
        ShadowToast.reset();
        click(a.getWindow().getDecorView(), R.id.btn_check_pay);
        assertEquals("支付成功", awaitToast());
        await(() -> {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, 0);
            return h.itemView.findViewById(R.id.tv_ispay).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void realNameFeeIsPaidThenFaceVerificationRuns() {
        AppServer.User u = newUser(false);
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(u)).commit();
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> "未认证".equals(text(a, R.id.tv_succeed)));

        ShadowToast.reset();
        click(root, R.id.tv_face_recognition);
        assertEquals("请先支付认证费用", awaitToast());

        // No WeChat here: the pay falls back to Alipay, whose payment is left unpaid; the button
        // then pays again.
        click(root, R.id.wxp);
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        TradePaths.Order first = server.trade.lastOrder(u, "real");
        ShadowToast.reset();
        click(root, R.id.wxp);
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        TradePaths.Order order = server.trade.lastOrder(u, "real");
        assertTrue(order != first);
        ShadowToast.reset();
        click(root, R.id.payCheck);
        assertEquals("未检测到支付信息，请进行支付或重新验证", awaitToast());

        server.trade.markPaid(order.no);
        click(root, R.id.payCheck);
        await(() -> a.findViewById(R.id.wxp).getVisibility() == View.GONE);

        type(root, R.id.tv_name, "张三");
        type(root, R.id.tv_identity_card, "11010519491231002X");
        ShadowToast.reset();
        click(root, R.id.tv_face_recognition);
        assertEquals("认证未完成", awaitToast());
        assertTrue(!u.ledger.realName);
    }

    @Test
    public void verifiedUserSeesThePassedNameAndNoPay() {
        server.trade.realInfo.put(user.phone, new String[] {"张三", "11010519491231002X"});
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        await(() -> "认证成功".equals(text(a, R.id.tv_succeed)));
        assertEquals("姓名:*三", text(a, R.id.tv_name_pass));
        assertEquals(View.GONE, a.findViewById(R.id.ll_usrinfo).getVisibility());
        ShadowToast.reset();
        click(a.getWindow().getDecorView(), R.id.alp);
        assertEquals("您已完成实人认证", awaitToast());
    }

    @Test
    public void powerMallOrderPayAnswersThePage() throws Exception {
        // The power-saving notice leads to the mall (jump flag 4).
        server.home.seed.getAsJsonObject("attention").addProperty("jumpFlag", "4");
        PowerShopActivity a;
        try {
            NewsMenuActivity menu = mainTabs(user);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
            await(() -> server.log.stream().anyMatch(l -> l.startsWith("/api/attention/getAttention")));
            click(MainTabsTest.home(menu).getView(), R.id.btn_power_saving1);
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_savepower_button).performClick();
            a = next(menu, PowerShopActivity.class);
        } finally {
            server.home.seed.getAsJsonObject("attention").addProperty("jumpFlag", "5");
        }
        WebView web = a.findViewById(R.id.wv_content);
        String token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        assertTrue(!token.isEmpty() && shadowOf(web).getLastLoadedUrl().contains("token=" + token + "&"));
        Field f = PowerShopActivity.class.getDeclaredField("jsBridge");
        f.setAccessible(true);
        ((JsBridge) f.get(a)).pixMallRequestOrderPay("{\"orderNumber\":\"M100\"}");
        await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"payResult\":\"fail\""));
        TradePaths.Order order = server.trade.lastOrder(user, "power");
        assertEquals("M100", order.item);
    }

    @Test
    public void paymentPageLoadsItsUrlOrNothing() {
        GlpayActivity a = Robolectric.buildActivity(GlpayActivity.class,
                new Intent().putExtra("url", Check.getURL() + "/pay/info")).setup().get();
        assertEquals(Check.getURL() + "/pay/info", shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertEquals("支付信息", text(a, R.id.tv_title));
        GlpayActivity empty = Robolectric.buildActivity(GlpayActivity.class).setup().get();
        assertNull(shadowOf((WebView) empty.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
