/*
 * Shows one mall item's detail and lets the user exchange it. init wires the rule text and submit
 * button to onClick, takes the item passed in the launching Intent, renders it through loadData
 * and then asks the server for a fresh copy with requestMallDetail, whose result is rendered
 * through loadData again. loadData stores the item as the submit button's tag; onClick reads that
 * tag to open the exchange dialog, and when the dialog reports an exchange the item is fetched
 * again so the button follows the server's status.
 */
package com.yd.task.lucky.newyear.module.mall.presenter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.yd.base.base.Presenter;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.dialog.LuckyTipDialogFragment;
import com.yd.task.lucky.newyear.module.dialog.RuleDialogFragment;
import com.yd.task.lucky.newyear.module.mall.view.MallDetailView;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallResultPoJo;

import java.lang.ref.WeakReference;

public class MallDetailPresenter extends Presenter<MallDetailView> implements View.OnClickListener {
    /**
     * Values of MallPoJo.status that loadData maps to the submit button's label and enabled state;
     * any other value hides the button.
     */
    private static final int STATUS_NO = 0;
    private static final int STATUS_YES = 1;
    private static final int STATUS_END = 2;
    private static final int STATUS_OLD = 3;

    /**
     * Puts amount and unit side by side with no separator, e.g. 200 and "coins" give "200coins".
     */
    private static final String INTEGRAL = "%s%s";

    public void init() {
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through that crosses out the old integral.
        getView().nativeIntegralTextView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        getView().ruleTextView().setOnClickListener(this);
        getView().submitButton().setOnClickListener(this);

        // The same extra key is read again in requestMallDetail.
        MallPoJo mallPoJo = (MallPoJo) mActivity.getIntent().getSerializableExtra("A,8ygY.Di7Bb");
        loadData(mallPoJo);

        // Only an item from the Intent supplies the exchangeId needed to refresh from the server.
        if (mallPoJo == null)
            mActivity.onBackPressed();
        else requestMallDetail(mallPoJo.exchangeId);
    }

    /**
     * 更新数据
     */
    final void loadData(MallPoJo mallPoJo) {
        if (mallPoJo == null)
            mActivity.onBackPressed();
        else {
            // The transition name lets a shared-element transition pair this image with a view
            // given the same name.
            ViewCompat.setTransitionName(getView().picImageView(), "NcbB7L7*EMG;Xh");
            ImageLoadManager.getInstance().loadBigImage(mallPoJo.icon, getView().picImageView());
            getView().integralTextView().setText(String.format(INTEGRAL, mallPoJo.integral, mallPoJo.unit + ""));
            getView().nativeIntegralTextView().setText(String.format(INTEGRAL, mallPoJo.oldIntegral, mallPoJo.unit + ""));
            getView().nameTextView().setText(mallPoJo.name + "");
            // Without an explanation the description view keeps the text it already had.
            if (!TextUtils.isEmpty(mallPoJo.explain))
                getView().descTextView().setText(mallPoJo.explain);
            ImageLoadManager.getInstance().loadBigImage(mallPoJo.imgUrl, getView().descImageView());

            // Every known status sets a label, so the visibility line below shows the button; an
            // unknown status leaves this empty and the button stays hidden.
            String buttonName = "";
            switch (mallPoJo.status) {
                case STATUS_NO:
                    // "不足" means "not enough", so a unit of "coins" reads "coins not enough" and
                    // the button is disabled.
                    buttonName = mallPoJo.unit + "不足";
                    getView().submitButton().setEnabled(false);
                    break;
                case STATUS_YES:
                    getView().submitButton().setEnabled(true);
                    buttonName = "马上兑换";
                    break;
                case STATUS_END:
                    getView().submitButton().setEnabled(false);
                    buttonName = "已达到兑换上限次数";
                    break;
                case STATUS_OLD:
                    getView().submitButton().setEnabled(false);
                    buttonName = "商品已过期";
                    break;
                default:
                    getView().submitButton().setVisibility(View.INVISIBLE);
                    break;
            }
            // The tag always holds the item last rendered, so onClick exchanges the refreshed data
            // rather than the Intent's copy.
            getView().submitButton().setTag(mallPoJo);
            getView().submitButton().setText(buttonName);
            getView().submitButton().setVisibility(TextUtils.isEmpty(buttonName) ? View.INVISIBLE : View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        if (view == getView().ruleTextView()) {
            RuleDialogFragment ruleDialogFragment = new RuleDialogFragment();
            WeakReference<RuleDialogFragment> dialogFragmentWeakReference = new WeakReference<>(ruleDialogFragment);
            ruleDialogFragment.showDialog(mActivity.getSupportFragmentManager());
        } else if (getView().submitButton() == view) {
            MallPoJo mallPoJo = (MallPoJo) view.getTag();
            LuckyTipDialogFragment dialogFragment = new LuckyTipDialogFragment();
            // After an exchange the item is fetched again (its status may have changed).
            dialogFragment.setDismissListener(isExchange -> {
                // The dismiss callback reports whether an exchange took place; only then is the
                // detail requested again.
                if (isExchange)
                    requestMallDetail(mallPoJo.exchangeId);
            });
            dialogFragment.showDialog(mActivity.getSupportFragmentManager(), mallPoJo);
        }
    }

    /**
     * 请求商品详情数据
     */
    public void requestMallDetail(final String exchangeId) {
        MallPoJo mallPoJo = (MallPoJo) mActivity.getIntent().getSerializableExtra("A,8ygY.Di7Bb");
        LuckyNewYearHttpDataStorage.getInstance().requestMallDetail(exchangeId, new BaseCallback<MallResultPoJo<MallPoJo>>() {
            @Override
            public void onSuccess(MallResultPoJo<MallPoJo> result) {
                // The fetched item goes through the same rendering as the Intent's item, replacing
                // the button label, enabled state and tag.
                loadData(result.data);
                mallPoJo.status = result.code;
            }
        });
    }
}
