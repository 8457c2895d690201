package com.cynenix.equchong.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.activity.MyApp;

import java.math.BigDecimal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** A fresh signed-in user with beans and an exchange password, and list rows for the shop tests. */
final class ShopSupport {
    private static int users;

    private ShopSupport() {
    }

    /** A new user (exchange password 123456, 50 beans) whose token the app holds. */
    static AppServer.User signIn(AppServer server) {
        AppServer.User user = new AppServer.User();
        user.phone = "1341400" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "S" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        user.ledger.addBeans("测试充值", BigDecimal.valueOf(50));
        server.profile.of(user.phone).tradePwd = "123456";
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
        return user;
    }

    /** The row at position of a list, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that from started last, opened with its intent. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, android.os.Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BigDecimal beans(AppServer.User user) {
        return server.Ledger.sum(user.ledger.beans);
    }

    static AppServer server() {
        return AppTestSupport.server();
    }
}
