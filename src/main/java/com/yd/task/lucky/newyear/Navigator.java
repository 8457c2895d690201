package com.yd.task.lucky.newyear;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yd.task.lucky.newyear.module.mall.activity.MallDetailActivity;
import com.yd.task.lucky.newyear.module.mall.activity.MallListActivity;
import com.yd.task.lucky.newyear.module.order.activity.OrderActivity;
import com.yd.task.lucky.newyear.module.record.activity.RecordActivity;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

/**
 * Opens the new-year draw's screens.
 */
public class Navigator {
    private static Navigator instance;

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    /** The user's exchanges. */
    public void navigateToMallRecordsListActivity(Context context) {
        context.startActivity(new Intent(context, MallListActivity.class).putExtra(MallListActivity.KIND, MallListActivity.RECORDS));
    }

    /** The user's points, in and out. */
    public void navigateToMallDetailListActivity(Context context) {
        context.startActivity(new Intent(context, MallListActivity.class).putExtra(MallListActivity.KIND, MallListActivity.DETAILED));
    }

    /** A mall item's page. */
    public void navigateToMallDetailActivity(Context context, MallPoJo mallPoJo) {
        context.startActivity(new Intent(context, MallDetailActivity.class).putExtra("A,8ygY.Di7Bb", mallPoJo));
    }

    /** The user's draw records. */
    public void navigateToRecordActivity(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    /** The delivery address form of a won product; the records reload when it was sent (217). */
    public void navigateToOrderActivity(Fragment fragment, ProductPoJo productPoJo) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), OrderActivity.class).putExtra("6tq}yLRG9MY)", productPoJo), 217);
    }
}
