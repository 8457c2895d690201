/*
 * Listens for the result of a bean transfer from ScanActivity through HttpClient's listener type,
 * which delivers the body as a string and failures as an int code with a message. Success reads
 * availableCount from the JSON body. It then shows the same confirmation dialog and field reset as
 * the other transfer callback. On error, -1 triggers re-login, 1 returns quietly, and other codes
 * show a toast. Both paths reset the activity's pay flag first.
 */
package com.cynenix.equchong.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.cynenix.equchong.http.HttpClient;
import com.cynenix.equchong.util.LogUtil2;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class TransferResultCallback extends HttpClient.ResponseListener<String> {
    final ScanActivity scanActivity;

    TransferResultCallback(ScanActivity scanActivity) {
      super();
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.scanActivity = scanActivity;
    }

    @Override
    public void onSuccess(String result) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;

      ScanActivity.setPayFlag(scanActivity, false);

      // Stays null if the body is not JSON or has no availableCount. The dialog and label then
      // show the text "null".
      String availableCount = null;

      LogUtil2.e("xyz转赠信息", result.toString());

      try {
        JSONObject jsonObject = new JSONObject(result);
        availableCount = jsonObject.getString("availableCount");
      } catch (JSONException e) {
        // A parse failure is only printed, and execution goes on to the success UI below.
        e.printStackTrace();
      }


          // The success UI runs whether or not parsing succeeded.
          scanActivity.paylayout.setVisibility(View.INVISIBLE);
          LogUtil2.e("test", "剩余糖豆" + availableCount);

          String inputnum = scanActivity.numInput.getText().toString();
          // Same fee rule as ScanTransferCallback: the getAmount value times the typed amount.
          // The field must hold a number, or NumberFormatException is thrown.
          BigDecimal count = ScanActivity.getAmount(scanActivity).multiply(new BigDecimal(inputnum));
          new AlertDialog.Builder(scanActivity)
              .setTitle("转赠成功！")
              .setMessage("您成功转赠糖豆 " + scanActivity.numInput.getText().toString() + " 个\n\n手续费：" + count + " 个\n\n剩余可转赠糖豆 " + availableCount + "个")
              .setPositiveButton("确认", new TransferResultDialogListener(TransferResultCallback.this)).create().show();
          scanActivity.numInput.setText("");
          scanActivity.passwordInput.setText("");
          // The label shows the parsed availableCount string exactly as received.
          scanActivity.beanCount.setText("可转赠糖豆数：" + availableCount);

        }

    @Override
    public void onError(int code, String msg) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      ScanActivity.setPayFlag(scanActivity, false);


      // The int code is compared as text, so this matches code == -1. Code 1 returns, and other
      // codes show the server message.
      if (String.valueOf(code).equals("-1")) {
        // There is no return after reLogin, so a -1 code also reaches the toast below.
        scanActivity.reLogin();
      }
      if (String.valueOf(code).equals("1"))
        return;
      Toast.makeText(scanActivity, msg, Toast.LENGTH_SHORT).show();
    }

}
