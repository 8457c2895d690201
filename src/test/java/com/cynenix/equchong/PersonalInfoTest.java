package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PersonalInformationActivity;
import com.cynenix.equchong.constants.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The profile screen as the Mine tab opens it (extra "url"), against ProfilePaths. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1331500" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "PI" + users;
        user.nickName = "老昵称";
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
        ShadowToast.reset();
    }

    private PersonalInformationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInformationActivity.class).putExtra("url", "");
        PersonalInformationActivity a = Robolectric.buildActivity(PersonalInformationActivity.class, intent).setup().get();
        await(() -> text(a, R.id.tv_id).equals(user.inviteCode));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsAndSavesBackToTheMineTab() {
        server.profile.of(user.phone).address = "天津市西青区";
        PersonalInformationActivity a = open();
        assertEquals("老昵称", text(a, R.id.tv_nickname));
        assertEquals(user.phone, text(a, R.id.phone_value));
        assertEquals("天津市西青区", text(a, R.id.edt_homeAddress));
        View root = a.getWindow().getDecorView();
        type(root, R.id.tv_nickname, "新昵称");
        type(root, R.id.tv_username, "张三");
        type(root, R.id.tv_WeChat, "wx_new");
        click(root, R.id.btn_right);
        await(a::isFinishing);
        assertEquals("新昵称", user.nickName);
        assertEquals("wx_new", server.profile.of(user.phone).weChat);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新昵称", shadowOf(a).getResultIntent().getStringExtra("nickName"));

        // Reopened, the form shows what was saved, and a save of the nickname alone keeps the rest.
        PersonalInformationActivity again = open();
        assertEquals("张三", text(again, R.id.tv_username));
        assertEquals("wx_new", text(again, R.id.tv_WeChat));
        type(again.getWindow().getDecorView(), R.id.tv_nickname, "再改");
        click(again.getWindow().getDecorView(), R.id.btn_right);
        await(again::isFinishing);
        assertEquals("再改", user.nickName);
        assertEquals("张三", server.profile.of(user.phone).userName);
        assertEquals("wx_new", server.profile.of(user.phone).weChat);
    }

    @Test
    public void emptyOrLongNicknameIsRefused() {
        PersonalInformationActivity a = open();
        View root = a.getWindow().getDecorView();
        type(root, R.id.tv_nickname, " ");
        click(root, R.id.btn_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(root, R.id.tv_nickname, "一二三四五六七八九十一二三四五六七");
        click(root, R.id.btn_right);
        assertEquals("昵称须为1到16个字", awaitToast());
        assertEquals("老昵称", user.nickName);
    }

    @Test
    public void avatarFromCameraThenAlbumIsUploaded() throws Exception {
        PersonalInformationActivity a = open();
        View root = a.getWindow().getDecorView();
        click(root, R.id.iv_head_portraits);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        await(() -> !server.profile.of(user.phone).avatar.isEmpty());
        String first = server.profile.of(user.phone).avatar;
        await(() -> first.equals(AppConfig.avatarUrl));

        click(root, R.id.iv_head_portraits);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File png = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        await(() -> !first.equals(server.profile.of(user.phone).avatar));
        String path = java.net.URI.create(server.profile.of(user.phone).avatar).getPath();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(png.toPath()), server.files.get(path)));
    }

    @Test
    public void anEmptyPictureIsRefused() throws Exception {
        PersonalInformationActivity a = open();
        click(a.getWindow().getDecorView(), R.id.iv_head_portraits);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File text = File.createTempFile("empty", ".png");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(text)));
        assertEquals("请上传图片", awaitToast());
        assertEquals("", server.profile.of(user.phone).avatar);
    }
}
