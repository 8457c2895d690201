package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.AddressUserActivity;
import com.cynenix.equchong.activity.EditAdderssActivity;
import com.cynenix.equchong.activity.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ProfilePaths;

/** The address list, the editor with its region picker, and picking an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1331300" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "A" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
    }

    private ProfilePaths.Profile profile() {
        return server.profile.of(user.phone);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static void pick(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditAdderssActivity editorOpenedBy(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(EditAdderssActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditAdderssActivity.class, next).setup().get();
    }

    @Test
    public void addAnAddressWithTheRegionPickerAndSeeItListed() {
        ActivityController<AddressUserActivity> c = Robolectric.buildActivity(AddressUserActivity.class).setup();
        AddressUserActivity list = c.get();
        click(list.getWindow().getDecorView(), R.id.btn_add_address);
        EditAdderssActivity editor = editorOpenedBy(list);
        View root = editor.getWindow().getDecorView();
        type(root, R.id.et_invitecode, "张三");
        type(root, R.id.et_phone, "13512345678");
        click(root, R.id.tv_address_area);
        pick(2);
        pick(1);
        pick(0);
        assertEquals("广东省 深圳市 南山区", ((TextView) editor.findViewById(R.id.tv_address_area)).getText().toString());
        type(root, R.id.et_address, "科技园1号");
        click(root, R.id.btn_add_address);
        await(editor::isFinishing);
        assertEquals(1, profile().addresses.size());
        assertTrue(profile().addresses.get(0).isDefault);

        c.pause().resume();
        RecyclerView rv = list.findViewById(R.id.rv_address);
        await(() -> rv.getAdapter().getItemCount() == 1);
        View item = row(rv, 0).itemView;
        assertEquals("广东省 深圳市 南山区科技园1号", ((TextView) item.findViewById(R.id.tv_adress)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void editAndDeleteAnAddressFromItsRow() {
        addAddress("李四", "13600000001");
        AddressUserActivity list = Robolectric.buildActivity(AddressUserActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_address);
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).itemView.findViewById(R.id.iv_edit_address).performClick();
        EditAdderssActivity editor = editorOpenedBy(list);
        View root = editor.getWindow().getDecorView();
        assertEquals("李四", ((TextView) editor.findViewById(R.id.et_invitecode)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_delete).getVisibility());
        type(root, R.id.et_invitecode, "李四四");
        click(root, R.id.btn_add_address);
        await(editor::isFinishing);
        assertEquals("李四四", profile().addresses.get(0).name);
        assertEquals("北京市 北京市 海淀区", profile().addresses.get(0).region);

        list = Robolectric.buildActivity(AddressUserActivity.class).setup().get();
        RecyclerView rv2 = list.findViewById(R.id.rv_address);
        await(() -> rv2.getAdapter().getItemCount() == 1);
        row(rv2, 0).itemView.findViewById(R.id.iv_edit_address).performClick();
        editor = editorOpenedBy(list);
        click(editor.getWindow().getDecorView(), R.id.rl_delete);
        EditAdderssActivity deleting = editor;
        await(deleting::isFinishing);
        assertTrue(profile().addresses.isEmpty());
    }

    @Test
    public void pickingAnAddressReturnsItWithResult3456() {
        addAddress("王五", "13700000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressUserActivity.class).putExtra("type", "1");
        AddressUserActivity list = Robolectric.buildActivity(AddressUserActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_address);
        await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(3456, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("王五", result.getStringExtra("name"));
        assertEquals("北京市 北京市 海淀区西二旗", result.getStringExtra("address"));
        assertEquals("" + profile().addresses.get(0).id, result.getStringExtra("addrId"));
    }

    @Test
    public void incompleteFormIsRefusedBeforeAnyRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAdderssActivity.class).putExtra("AddressType", "ADD");
        EditAdderssActivity editor = Robolectric.buildActivity(EditAdderssActivity.class, intent).setup().get();
        View root = editor.getWindow().getDecorView();
        type(root, R.id.et_invitecode, "赵六");
        type(root, R.id.et_phone, "12345");
        click(root, R.id.btn_add_address);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_phone, "13512345678");
        type(root, R.id.et_address, "某路");
        click(root, R.id.btn_add_address);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertTrue(profile().addresses.isEmpty());
    }

    /** Adds an address through the editor, in Beijing's Haidian district. */
    private void addAddress(String name, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAdderssActivity.class).putExtra("AddressType", "ADD");
        EditAdderssActivity editor = Robolectric.buildActivity(EditAdderssActivity.class, intent).setup().get();
        View root = editor.getWindow().getDecorView();
        type(root, R.id.et_invitecode, name);
        type(root, R.id.et_phone, phone);
        click(root, R.id.tv_address_area);
        pick(1);
        pick(0);
        pick(2);
        type(root, R.id.et_address, "西二旗");
        click(root, R.id.btn_add_address);
        await(editor::isFinishing);
    }
}
