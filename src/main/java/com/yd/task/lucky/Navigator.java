package com.yd.task.lucky;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yd.task.lucky.module.mall.activity.MallDetailActivity;
import com.yd.task.lucky.module.mall.activity.MallListActivity;
import com.yd.task.lucky.module.order.activity.OrderActivity;
import com.yd.task.lucky.module.record.activity.RecordActivity;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;

/**
 * Opens the first lucky draw's screens.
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

    /** An exchange's details: its item's page, fetched by the exchange's id. */
    public void navigateToLuckyWebViewActivity(Context context, String exchangeId) {
        MallPoJo mallPoJo = new MallPoJo();
        mallPoJo.exchangeId = exchangeId;
        navigateToMallDetailActivity(context, mallPoJo);
    }

    /** The user's draw records. */
    public void navigateToRecordActivity(Context context) {
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    /** The delivery address form of a won product; the records reload when it comes back (217). */
    public void navigateToOrderActivity(Fragment fragment, ProductPoJo productPoJo) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), OrderActivity.class).putExtra("6tq}yLRG9MY)", productPoJo), 217);
    }
}
