package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.FeedBackActivity;
import com.cynenix.equchong.activity.mine.FeedBackDetailActivity;
import com.cynenix.equchong.activity.mine.FeedBackListActivity;
import com.cynenix.equchong.activity.mine.ReplyActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.AppServer;

/** The Mine tab's feedback: the list, a new feedback with its kind and a photo, an answer and a reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = MerchantCentreTest.login(server, "1384000", ++users, false);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private List<JsonObject> sent() {
        return server.feedback.feedback.get(user.phone);
    }

    @Test
    public void aNewFeedbackWithItsKindAndAPhotoIsListed() throws Exception {
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        await(() -> list.findViewById(R.id.im_nolist).getVisibility() == View.VISIBLE);
        AppTestSupport.click(list.getWindow().getDecorView(), R.id.baseRightTv);
        FeedBackActivity form = next(list, FeedBackActivity.class);
        RecyclerView kinds = form.findViewById(R.id.recyclerview);
        await(() -> kinds.getChildCount() == 3);
        kinds.getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.edtag2)).setText("扫码闪退");

        RecyclerView photos = form.findViewById(R.id.r_photoList);
        photos.getChildAt(0).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("feedback", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> photos.getAdapter().getItemCount() == 2);

        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("提交成功", awaitToast());
        JsonObject item = sent().get(0);
        assertEquals("程序错误", item.get("typeName").getAsString());
        assertEquals("扫码闪退", item.get("content").getAsString());
        assertEquals(1, item.getAsJsonArray("images").size());

        FeedBackListActivity again = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        assertEquals("待回复", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void anAnsweredFeedbackShowsTheAnswerAndTakesAReply() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入内容", awaitToast());
        ((EditText) form.findViewById(R.id.edtag2)).setText("积分不到账");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("提交成功", awaitToast());
        int id = sent().get(0).get("id").getAsInt();
        server.feedback.answer(user, id, "已补发");

        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        assertEquals("已回复", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        rows.getChildAt(0).performClick();
        FeedBackDetailActivity detail = next(list, FeedBackDetailActivity.class);
        await(() -> ((TextView) detail.findViewById(R.id.tv_replies)).getText().toString().equals("客服：已补发"));

        detail.findViewById(R.id.tv_reply).performClick();
        ReplyActivity reply = next(detail, ReplyActivity.class);
        ShadowToast.reset();
        reply.findViewById(R.id.submit).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.ed_reply)).setText("收到了");
        ShadowToast.reset();
        reply.findViewById(R.id.submit).performClick();
        assertEquals("回复成功", awaitToast());
        assertEquals(2, sent().get(0).getAsJsonArray("replies").size());
    }
}
