// Stand-in for WeChat's payment itself (payment that can't be had here; the OpenSDK around it is
// the served one): a pay request is not handed to WeChat, and the pay result that WeChat's answer
// screen would post on the EventBus comes back at once on the main thread as "fail" (not paid).
package paystandin;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

public final class WxPayStandIn {
    private WxPayStandIn() {
    }

    public static void pay(IWXAPI api, PayReq req) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("fail");
            }
        });
    }
}
