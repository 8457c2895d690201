/*
 * Drives the goods detail screen. init reads a MallPoJo from the launching Intent and shows it at
 * once through loadData, then asks the server for fresh details by its exchangeId, and each reply
 * is drawn again through loadData. Tapping the rule text opens a rule dialog. Tapping the submit
 * button opens a tip dialog for the item held in the button's tag, and the details are refreshed
 * when that dialog reports success.
 */
package com.yd.task.lucky.module.mall.presenter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.yd.base.base.Presenter;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.helper.HtmlResponseCall;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.dialog.LuckyTipDialogFragment;
import com.yd.task.lucky.module.dialog.RuleDialogFragment;
import com.yd.task.lucky.module.mall.view.MallDetailView;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;

import java.lang.ref.WeakReference;

public class MallDetailPresenter extends Presenter<MallDetailView> implements View.OnClickListener {

   private static final String INTEGRAL = "%s%s";
   //是否能兑换，0积分不足 1可以兑换 2已达到兑换上限次数 3商品已过期，其他值不显示兑换按钮
   //积分不足、已达到兑换上限次数、商品已过期，不能点击
   private static final int STATUS_NO = 0;
   private static final int STATUS_YES = 1;
   private static final int STATUS_END = 2;
   private static final int STATUS_OLD = 3;

   public void init() {
      // The strike-through marks this as the old price. The anti-alias flag is included because
      // setFlags replaces all of the paint's flags.
      getView().nativeIntegralTextView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      getView().ruleTextView().setOnClickListener(this);
      getView().submitButton().setOnClickListener(this);
      MallPoJo item = (MallPoJo) (mActivity.getIntent().getSerializableExtra("A,8ygY.Di7Bb"));
      loadData(item);
      if (item == null) {
         mActivity.onBackPressed();
         return;
      }
      requestMallDetail(item.exchangeId);
   }

   final void loadData(MallPoJo result) {
      if (result == null) {
         mActivity.onBackPressed();
         return;
      }

      // Gives the picture a shared-element transition name so it can pair with a view of the same
      // name on the launching screen.
      ViewCompat.setTransitionName(getView().picImageView(), "NcbB7L7*EMG;Xh");
      ImageLoadManager.getInstance().loadBigImage(result.icon, getView().picImageView());
      getView().integralTextView().setText(String.format(INTEGRAL, result.integral, result.unit));
      getView().nativeIntegralTextView().setText(String.format(INTEGRAL, result.oldIntegral, result.unit));

      getView().nameTextView().setText(result.name + "");
      if (!TextUtils.isEmpty(result.explain)) {
         getView().descTextView().setText(result.explain);
      }
      ImageLoadManager.getInstance().loadBigImage(result.imgUrl, getView().descImageView());


      String statusStr = "";

      // Maps status to the button label and enabled state; for example, status 0 with unit "coins"
      // shows "coins不足" and stays disabled. Only status 1 enables the button, and any other value
      // leaves statusStr empty.
      if (result.status == STATUS_NO) {
         statusStr = result.unit + "不足";
         getView().submitButton().setEnabled(false);
      } else if (result.status == STATUS_YES) {
         getView().submitButton().setEnabled(true);
         statusStr = "马上兑换";
      } else if (result.status == STATUS_END) {
         getView().submitButton().setEnabled(false);
         statusStr = "已达到兑换上限次数";
      } else if (result.status == STATUS_OLD) {
         getView().submitButton().setEnabled(false);
         statusStr = "商品已过期";
      } else {
         getView().submitButton().setVisibility(View.INVISIBLE);
      }
      // The tag carries the shown item to onClick, which reads it back to pass to the tip dialog
      // and to reuse its exchangeId for the refresh.
      getView().submitButton().setTag(result);
      getView().submitButton().setText(statusStr + "");
      // This runs last, so visibility always follows statusStr: empty text hides the button, and
      // any label shows it.
      getView().submitButton().setVisibility(TextUtils.isEmpty(statusStr) ? View.INVISIBLE : View.VISIBLE);
   }

   @Override
   public void onClick(View v) {
      if (v == getView().ruleTextView()) {
         new RuleDialogFragment().showDialog(mActivity.getSupportFragmentManager());
      } else if (getView().submitButton() == v) {
         MallPoJo item = (MallPoJo) v.getTag();
         LuckyTipDialogFragment tipDialogFragment = new LuckyTipDialogFragment();
         // value tells whether the dialog ended in success. Only then are the details requested
         // again, so the status and button text reflect the new state.
         tipDialogFragment.setDismissListener(value -> {
            boolean isSuccess = value;
            if(isSuccess){
               requestMallDetail(item.exchangeId);
            }
         });
         tipDialogFragment.showDialog(mActivity.getSupportFragmentManager(),item);
      }
   }

   public void requestMallDetail(String id) {
      MallPoJo item = (MallPoJo) (mActivity.getIntent().getSerializableExtra("A,8ygY.Di7Bb"));

      LuckyHttpDataStorage.getInstance().requestMallDetail(id, new HtmlResponseCall<MallPoJo>(mActivity) {
         @Override
         public void onSuccess(MallPoJo result, String msg) {
            loadData(result);
         }

         @Override
         public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // Code -2 marks the Intent's copy as status 3, the expired state, and redraws it so
            // the button reads 商品已过期 and is disabled. Other codes get only the base class
            // handling.
            if (code == -2) {
               item.status = 3;
               loadData(item);
            }
         }

      });

   }
}
