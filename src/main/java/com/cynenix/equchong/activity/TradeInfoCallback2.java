/*
 * Handles the reply that carries the scan screen's account info. On code "1" the real-name status
 * is written to the shared AppConfig field. A status other than 2 shows only a verification
 * prompt. Status 2 fills the screen with the nickname and transferable counts, and stores the
 * invite code, trade count and charge rate in the activity. It also shows an address derived from
 * the invite code. Code "-1" triggers reLogin.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.graphics.Paint;

import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.TradeInfo;
import com.cynenix.equchong.util.CryptoUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class TradeInfoCallback2 extends BaseHttpCallback {
    final ScanActivity scanActivity;

    TradeInfoCallback2(ScanActivity scanActivity, Activity activity, String tag) {
      super(activity, tag);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.scanActivity = scanActivity;
    }


     @Override
     public void onError(g_2<String> response) {
       if (this == null) {
         F5575b270.access$0();
       }
       Exist.started();
       Exist.started = Exist.enabled ? 1 : 0;
       LogUtil2.e("ddd");
       super.onError(response);
       LogUtil2.e("接口调取失败：" + response.i());
     }

     @Override
     public void onSuccess(g_2<String> response) {
       if (this == null) {
         F5575b270.access$0();
       }
       Exist.started();
       Exist.started = Exist.enabled ? 1 : 0;
       String result=response.a();

       ReturnValue returnValue = JsonUtil.parseReturnValue(result);
       String code=returnValue.getCode();

       LogUtil2.e("xyz获取扫一扫基础信息",result.toString());

       if (code.equals("1")){
         LogUtil2.e("test",returnValue.getData());
         TradeInfo tradeInfo= JsonUtil.fromJson2(returnValue.getData(),TradeInfo.class);
         // Stored as a string in the static AppConfig field, so it always holds the status from
         // the latest reply.
         AppConfig.realNameStatus = tradeInfo.getRealNameStatus() + "";
           // Only status 2 opens the full view. Any other value, for example 0 or 1, shows the
           // verification image and prompt instead.
           if (tradeInfo.getRealNameStatus() != 2) {
             scanActivity.codeImage.setImageDrawable(scanActivity.getResources().getDrawable(R.mipmap.ic_realname));
             scanActivity.nickName.setText("昵称："+tradeInfo.getNickName());
             scanActivity.wallet.setText("请先完成实人认证");
           }else {
             // setCheckFlag(true) is called only on this verified branch.
             ScanActivity.setCheckFlag(scanActivity, true);

             LogUtil2.e("test",tradeInfo.getAvatar());

             scanActivity.mztk.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

             ScanActivity.setInputText(scanActivity, tradeInfo.getInviteCode()+"");

             scanActivity.nickName.setText("我的昵称：" + tradeInfo.getNickName());
             scanActivity.beanCount.setText("可转赠糖豆数：" + tradeInfo.getTradeCount());
             scanActivity.tv_beanCount_out.setText("可转出糖豆数（今日）：" + tradeInfo.getMaxTransferOut());
             ScanActivity.setTradeCount(scanActivity, tradeInfo.getTradeCount());
             // The charge rate stored here is the getAmount value that the transfer callbacks
             // multiply by the typed amount to get the fee.
             ScanActivity.setAmount(scanActivity, tradeInfo.getChargeRate());

             String pinzhistring=ScanActivity.getInputText(scanActivity);
             // The md5Sign result is cut to its first 20 characters, so it must be at least that
             // long or substring throws.
             String md5string=CryptoUtils.md5Sign(pinzhistring,"utf-8",false).substring(0,20);
             StringBuilder sb=new StringBuilder(md5string);
             String tradeAdressRang;
             // splice pairs of source characters into the hashed prefix to build the displayed address
             for(int i=0;i<4;i++){
               // Pass i takes invite-code characters 2i and 2i+1. The invite code therefore needs
               // at least 8 characters, or substring throws.
               tradeAdressRang=ScanActivity.getInputText(scanActivity).substring(i*2,(i+1)*2);
               // Indices 3–4, 7–8, 11–12 and 15–16 are overwritten; for example, i=1 puts invite
               // characters 2 and 3 at indices 7 and 8. Two characters replace two, so the length
               // stays 20.
               sb.replace(3+i*4,5+i*4,tradeAdressRang);
             }
             LogUtil2.e("test","钱包地址"+sb.toString());
             scanActivity.wallet.setText("钱包地址：0x" + sb.toString());
           }

       }
      if (code.equals("-1")) {
         scanActivity.reLogin();
       }


     }
   }
