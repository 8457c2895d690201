/*
 * Handles the reply to a bean transfer started from ScanActivity, and both outcomes first reset
 * the activity's pay flag. A "1" reply hides the pay layout and parses the remaining count. It
 * then shows a dialog with the amount sent, the fee and the remaining count, and clears the amount
 * and password fields. Any other code shows the server message in a toast.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.BeanCount;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import java.math.BigDecimal;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class ScanTransferCallback extends BaseHttpCallback {
    final ScanActivity scanActivity;

    ScanTransferCallback(ScanActivity scanActivity, Activity activity, String tag) {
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
      // Reset before the base handler, so the flag is cleared on failure too.
      ScanActivity.setPayFlag(scanActivity, false);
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
      ScanActivity.setPayFlag(scanActivity, false);

      ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());

      String code=returnValue.getCode();
      if (code.equals("1")){
        scanActivity.paylayout.setVisibility(View.INVISIBLE);
        BeanCount beanCount= JsonUtil.fromJson2(returnValue.getData(),BeanCount.class);
        LogUtil2.e("test","剩余糖豆"+beanCount.getAvailableCount());

        // Read before the fields are cleared below. The dialog message reads numInput again and
        // still sees the same text at that point.
        String inputnum=scanActivity.numInput.getText().toString();
        // The fee is the getAmount value times the typed amount, e.g. 0.05 × 200 = 10.00. new
        // BigDecimal throws NumberFormatException on empty or non-numeric text, so the field must
        // still hold the submitted amount.
        BigDecimal count=ScanActivity.getAmount(scanActivity).multiply(new BigDecimal(inputnum));
        new AlertDialog.Builder(scanActivity)
                .setTitle("转赠成功！")
                .setMessage("您成功转赠糖豆 "+scanActivity.numInput.getText().toString()+" 个\n\n手续费："+count+" 个\n\n剩余可转赠糖豆 "+beanCount.getAvailableCount()+"个")
                .setPositiveButton("确认", new TransferSuccessDialogListener(this)).create().show();
          // Cleared only after the dialog is built, because both the fee and the message read
          // numInput.
          scanActivity.numInput.setText("");
          scanActivity.passwordInput.setText("");
          // The label takes the count returned by the server rather than one worked out here.
          scanActivity.beanCount.setText("可转赠糖豆数："+beanCount.getAvailableCount());

      }else{
          LogUtil2.e("test",code);
          // Every code other than "1", including "-1", only shows the server message; no re-login
          // happens here.
          Toast.makeText(scanActivity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();

      }
    }

}
