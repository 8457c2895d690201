/*
 * Handles the reply to the home page data request. On code "1" it parses the home data and
 * reconciles today's saved charge time with the server's. It then stores the results in
 * appPreferences and MyApp statics and updates the clock view and beans label; in mode 0 it also
 * starts the automatic submission service. On code "-1" it asks the host activity to log in again.
 * The charge time is kept in preferences only as an encrypted string, written with
 * WelcomeActivity's public key and read back with its private key. On error, the base class runs
 * first and then a toast is shown.
 */
package com.cynenix.equchong.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.EssentialData;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.service.AutomaticSubmissionServices;
import com.cynenix.equchong.util.ActivityChecker;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CryptoUtil;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.security.GeneralSecurityException;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class HomeDataCallback extends BaseHttpCallback {
    final HomePageFragment fragment;
    /**
     * In mode 0 a successful reply also starts AutomaticSubmissionServices when it is not already
     * running; other values only refresh the stored data and views.
     */
    final int mode;

    HomeDataCallback(HomePageFragment fragment, Activity activity, String url, int mode) {
        super(activity, url);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A reply that comes after the page has left its screen is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        String result = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(result);
        // Only "1" and "-1" are acted on; any other code does nothing after parsing.
        String returnCode = returnValue.getCode();
        if (returnCode.equals("1")) {//首页数据返回成功
            LogUtil2.e("zhz获取省电明细", result.toString());
            EssentialData homeData = JsonUtil.fromJson2(returnValue.getData(), EssentialData.class);
            // The day key joins the stored phone with the current date, so either a new day or a
            // different phone counts as a new day and resets the saved values below.
            String nowPhone = MyApp.sharedPreferences.getString("Phone", "") + AppUtils.getCurrentDate();
            String oldDate = MyApp.appPreferences.getString("TodayDate", "");
            String decyptString = "0";
            int intTemp = 0;
            try {
                // This first read takes the previously stored charge time before anything is
                // written, giving intTemp the old value for the comparison below.
                String storedChargeTime = MyApp.appPreferences.getString("ChargeTime", "");
                if (storedChargeTime.isEmpty()) {
                    LogUtil2.e("zhzS1为空", "null");
                    // With nothing stored, a fixed ciphertext is decrypted instead, so there is
                    // still a value to parse.
                    storedChargeTime = "KzvTK3bS4H+UiVmpH6KzXoEud9CQnm1stil/MGqa/T5mHTPOLWIqG9xszi1j0CGsIBdU5aGsq7FGVmP5hfjD5nEh9BlkGfyWDlLme774/GyusBXtsZhiiiBM1TRvm7SCybuU3Ih05C86wC/YAYG7NAkNWn12Z8DQlArxo3cM/r4=";
                }
                decyptString = CryptoUtil.decrypt(WelcomeActivity.privateKeyString, storedChargeTime, 2);
                //解密成String
                LogUtil2.e("zhz解密String", decyptString);
                intTemp = Integer.parseInt(decyptString);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                LogUtil2.e("zhz取出Int");
                // If the key holds an int rather than a string, getString throws
                // ClassCastException, and the int is then read directly.
                intTemp = MyApp.appPreferences.getInt("ChargeTime", 0);
            }
            SharedPreferences.Editor stringEditor = MyApp.appPreferences.edit();
            String s = "";
            //将要加密的String
            try {
                String chargeTimeString = "" + homeData.getChargeTime();
                //加密后的Entry的String
                s = CryptoUtil.encrypt(WelcomeActivity.publicKeyString, chargeTimeString, 1);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                LogUtil2.e("zhz获取接口本地已省电时长报错", e.toString());
            }

            // On the same day, the stored time and bean count are replaced only when the server
            // reports more time: stored 120 with server 300 writes 300, while server 100 keeps
            // 120. A new day overwrites them unconditionally and records the new day key.
            if (oldDate.equals(nowPhone)) {  //判断今天是否有省电数据
                LogUtil2.e("zhz获取接口本地已省电时长", s);
                if (intTemp < homeData.getChargeTime()) {
                    stringEditor.putString("ChargeTime", s);
                    stringEditor.putString("GotBean", homeData.getGotBean().toString());
                }
            } else {
                stringEditor.putString("TodayDate", nowPhone);
                stringEditor.putString("ChargeTime", s);
                stringEditor.putString("GotBean", "" + homeData.getGotBean());
            }
            // These values are written on every successful reply, whatever the day comparison
            // decided.
            stringEditor.putInt("UpDateTime", homeData.getChargeTime());
            stringEditor.putInt("MaxSecond", homeData.getMaxSecond());
            stringEditor.putString("additionActivity", "" + homeData.getAdditionActivity());
            stringEditor.putInt("EffectiveTime", homeData.getEffectiveTime());
            stringEditor.putString("ExtraActivityBean", "" + homeData.getExtraActivityBean());
            stringEditor.putString("calList", JsonUtil.toJson2(homeData.getCalList()));
            // This is committed before the reads below, which take MaxSecond and ChargeTime back
            // from preferences.
            stringEditor.commit();
            MyApp.effectiveTime = homeData.getEffectiveTime();
            MyApp.additionActivity = homeData.getAdditionActivity();
            MyApp.extraActivityBean = homeData.getExtraActivityBean();
            MyApp.maxSecond = homeData.getMaxSecond();
            fragment.clockView.setMaxValues(MyApp.appPreferences.getInt("MaxSecond", 0));
            try {
                // This read takes back whichever charge time was kept, so on the same day the
                // clock shows the larger of the stored and server values.
                String storedChargeTime = MyApp.appPreferences.getString("ChargeTime", "");
                if (storedChargeTime.isEmpty()) {
                    LogUtil2.e("zhzS1为空", "null");
                    storedChargeTime = "QQhVH3cMXfXFEdJjzThbs9WvmmcVwerIT/fZVUKmP9r3jAA5vnOmDzym8H4MrMFxnWEvLpMeQiMYsn8QfosuuIaDkCQ/bKXijVjKlgDRSaaKuriBCuTaVpzbTFYk6tILQ+p4ngRc+UdzAA1lNi/iRrrILD4Lh0q+eishQThcoKE=";
                }
                decyptString = CryptoUtil.decrypt(WelcomeActivity.privateKeyString, storedChargeTime, 2);
                //解密成String
                LogUtil2.e("zhz解密String", decyptString);
                intTemp = Integer.parseInt(decyptString);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                LogUtil2.e("zhz取出Int");
                intTemp = MyApp.appPreferences.getInt("ChargeTime", 0);
            }
            fragment.clockView.setCurrentValues(intTemp);
            // If this second decryption failed, the text from the first decryption is kept, or "0"
            // when neither decryption succeeded.
            AppConfig.chargeTimeText = decyptString;
            fragment.tvBeansNum.setText("今日糖豆奖励：" + MyApp.appPreferences.getString("GotBean", "0"));
            if (mode == 0 && !HomePageFragment.isServiceRunning(fragment, "com.cynenix.equchong.service.AutomaticSubmissionServices")) {
                AutomaticSubmissionServices.isRunning = true;
                HomePageFragment.getContext(fragment).startService(HomePageFragment.createServiceIntent(fragment));
            }
        }
        if (returnCode.equals("-1")) {
            // The cast throws ClassCastException if the host is not a MenuActivity. Exceptions
            // from handleSessionError are caught in both cases.
            BaseActivity hostActivity = (MenuActivity) fragment.getHostActivity();
            // Both branches call reLogin the same way, so the alive check does not change the
            // outcome.
            if (!ActivityChecker.isActivityAlive(hostActivity)) {
                try {
                    hostActivity.reLogin();
                } catch (Exception e) {
                    LogUtil2.e("zhz2020.6.17", e.toString());
                }
            } else {
                try {
                    hostActivity.reLogin();
                } catch (Exception e) {
                    LogUtil2.e("zhz2020.6.17", e.toString());
                }
            }
        }
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base class handles the error before the toast is shown.
        super.onError(response);
        Toast.makeText(HomePageFragment.getContext(fragment), "数据请求失败", Toast.LENGTH_SHORT).show();
    }
}
