/*
 * Shows a full-screen modal reward dialog built from a serialized LuckyDialogPoJo held in the
 * fragment arguments. onCreateView reads that object, loadData picks the view holders from the
 * dialog type and then the product type, and loadAd fills a native template ad slot. A click on
 * the main button either closes the dialog or, when a multiple is set, requests a rewarded video.
 * When the video shows, a copy of the data with its count multiplied is posted on the application
 * event bus and the dialog closes. dismiss notifies the listener and then destroys whichever view
 * holders were created.
 */
package com.yd.task.lucky.newyear.module.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yd.base.base.CustomActivity;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.manager.UnificationHDToastManager;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.BaseYdAdManager;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.Infrastructure;
import com.yd.base.util.log.LogUtil;
import com.yd.task.lucky.newyear.LuckyApplication;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.holder.AdViewHolder;
import com.yd.task.lucky.newyear.module.dialog.holder.LuckyControlViewHolder;
import com.yd.task.lucky.newyear.module.dialog.holder.ProductDebrisViewHolder;
import com.yd.task.lucky.newyear.module.dialog.holder.ProductDetailViewHolder;
import com.yd.task.lucky.newyear.module.dialog.holder.ProductViewHolder;
import com.yd.task.lucky.newyear.module.dialog.holder.RuleViewHolder;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.pojo.main.RewardPoJo;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 通用的弹框
 */
public class LuckyDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Read from the arguments in onCreateView and null until then; the click handler and the ad
     * callbacks all read it.
     */
    LuckyDialogPoJo luckyDialogPoJo;
    LuckyControlViewHolder luckyControlViewHolder;

    private OnDismissListener onDismissListener;

    ProductDebrisViewHolder productDebrisViewHolder;

    private ProductDetailViewHolder productDetailViewHolder;
    private ProductViewHolder productViewHolder;
    private AdViewHolder adViewHolder;
    /**
     * The clicked button and its original label, kept so onAdFailed can re-enable it and restore
     * the text; both stay null when a video is started by loadProductAd rather than a click.
     */
    private Button videoButton;
    private CharSequence videoButtonText;


    /**
     * The listener runs first, then each holder is destroyed. Each holder is null-checked because
     * loadData creates only the ones its chosen branch needs.
     */
    @Override
    public void dismiss() {
        if (onDismissListener != null) {
            onDismissListener.dismiss();
        }
        if (productDebrisViewHolder != null) {
            productDebrisViewHolder.destroy();
        }
        if (productViewHolder != null) {
            productViewHolder.destroy();
        }
        if (luckyControlViewHolder != null) {
            luckyControlViewHolder.destroy();
        }
        if (productDetailViewHolder != null) {
            productDetailViewHolder.destroy();
        }
        if (adViewHolder != null) {
            adViewHolder.destroy();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {

        // The close button is tested before the data check, so it dismisses the dialog even if
        // luckyDialogPoJo is null.
        if (v == luckyControlViewHolder.closeImageButton) {
            dismiss();
            return;
        }
        if (luckyDialogPoJo == null) {
            return;
        }

        // A positive multiple turns this click into a video request. The view is cast to Button,
        // so any other view that routes its click here must be a Button. It is disabled and
        // relabelled while the video loads.
        if (luckyDialogPoJo.multiple > 0) {
            videoButton = (Button) v;
            videoButtonText = videoButton.getText();
            v.setEnabled(false);
            ((Button) v).setText("加载中");
            requestVideo(luckyDialogPoJo.adPoJo);
            String productName = "";
            if (luckyDialogPoJo.productPoJo != null) {
                // The analytics label joins the name and the multiple, e.g. name "Card" with
                // multiple 2 gives "Cardx2"; it stays empty when there is no product.
                productName = luckyDialogPoJo.productPoJo.name + "x" + luckyDialogPoJo.multiple;
            }
            String eventId;
            // Dialog types 1 and 3 log the double-reward event; every other type logs the prize
            // button event.
            if (luckyDialogPoJo.type == 3 || luckyDialogPoJo.type == 1) {
                eventId = "RewardDoubleButtonClick";
            } else {
                eventId = "PrizeButtonClick";
            }
            ((CustomActivity) getActivity()).baiDuAnalyseEvent(eventId, productName);

        } else {
            // With no multiple, the button only closes the dialog.
            dismiss();
        }
    }

    private void loadDebris(RewardPoJo reward) {


    }

    private void loadIntegral(RewardPoJo reward) {


    }

    private void loadData(View view) {
        luckyControlViewHolder = new LuckyControlViewHolder(view);
        luckyControlViewHolder.closeImageButton.setOnClickListener(this);
        // The title is padded with one space on each side.
        luckyControlViewHolder.setTitleTextView(" " + luckyDialogPoJo.title + " ");

        // The rule view returns early without reading productPoJo; onCreateView lets only this
        // type through with no product.
        if (luckyDialogPoJo.type == 43678) {
            RuleViewHolder ruleViewHolder = new RuleViewHolder(view);
            ruleViewHolder.show();
            return;
        } else if (luckyDialogPoJo.type == 132678) {
            luckyControlViewHolder.masterRelativeLayout.setVisibility(View.GONE);
            productDetailViewHolder = new ProductDetailViewHolder(view);
            // The RewardPoJo passed to the callback is not read. loadData runs again on the
            // fragment's root view and builds fresh holders from the current luckyDialogPoJo.
            productDetailViewHolder.setData(luckyDialogPoJo, new ProductDetailViewHolder.ProductChange() {
                @Override
                public void productChange(RewardPoJo rewardPoJo) {
                    loadData(getView());
                }
            });
            return;
        }

        // The product type chooses the content. Types 1 and 3 show the integral view, 467238 shows
        // the money debris view, 2 and 4 use their own holders, and 5 hides the main layout and
        // plays the product's ad. Any other type leaves only the control holder with its title.
        switch (luckyDialogPoJo.productPoJo.type) {
            case 1:
            case 3:
                // The inner close image only closes the dialog; the main button still routes
                // through onClick via the listener passed in.
                luckyControlViewHolder.showIntegral(view, luckyDialogPoJo, this);
                luckyControlViewHolder.integralViewHolder.closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case 467238:
                luckyControlViewHolder.showMoneyDebris(view, luckyDialogPoJo, this);
                luckyControlViewHolder.moneyDebrisViewHolder.closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case 2:
                productDebrisViewHolder = new ProductDebrisViewHolder(view, this);
                productDebrisViewHolder.setData(luckyDialogPoJo);
                break;
            case 4:
                productViewHolder = new ProductViewHolder(view);
                // The product's button acts as the dialog's own (video for the multiple, or close).
                productViewHolder.setData(luckyDialogPoJo, this);
                break;
            case 5:
                luckyControlViewHolder.masterRelativeLayout.setVisibility(View.GONE);
                luckyControlViewHolder.setTitleTextView(luckyDialogPoJo.productPoJo.name);
                loadProductAd(view, luckyDialogPoJo.productPoJo.adPoJo);
                break;
        }

    }

    private void loadAd(View view, AdPoJo adPoJo) {
        // The ad holder is given 98 dp, converted to pixels for the current display density.
        adViewHolder = new AdViewHolder(view, DensityUtils.dip2px(98));
        adViewHolder.requestNativeTemplateAd(adPoJo);
    }

    private void loadGold(RewardPoJo reward) {
    }

    private void loadProduct(RewardPoJo reward) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent. Each failed check below calls dismiss but still
        // returns this view, because onCreateView must return one.
        View view = View.inflate(getContext(), R.layout.lucky_new_year_dialog, null);
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return view;
        }
        // The ad manager is created before the data is read, so requestVideo and loadInsertAd can
        // use it later.
        ydAdManager = new YdAdManager();
        luckyDialogPoJo = (LuckyDialogPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (luckyDialogPoJo == null) {
            dismiss();
            return view;
        }
        // Every type except the rule type reads productPoJo.type in loadData, so a missing product
        // closes the dialog here.
        if (luckyDialogPoJo.productPoJo == null && luckyDialogPoJo.type != 43678) {
            dismiss();
            return view;
        }
        // loadData runs before loadAd, so the holders exist before the ad slot is requested.
        loadData(view);
        loadAd(view, luckyDialogPoJo.adPoJo);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized to the activity's full display metrics and given a semi-transparent
        // black background (alpha 0x80 out of 0xFF).
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference(getActivity());
        Window window = getDialog().getWindow();
        if (activityWeakReference.get() == null || window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        activityWeakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Back and outside touches are both disabled, so the dialog closes only through dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * With no activity or no ad data, the request is only logged and nothing happens. The listener
     * is set before the request so its callbacks are in place.
     */
    public void requestVideo(AdPoJo adPoJo) {
        if (getActivity() == null || adPoJo == null) {
            LogUtil.printE("NullException: media id is null or ad is null");
            return;
        }
        ydAdManager.setOnVideoListener(new BaseYdAdManager.OnVideoListener() {

            @Override
            public void onAdShow(Object obj) {
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("RewardVideoADShow");
                // The reward is posted as soon as the video shows, not when it finishes. A clone
                // is posted so the dialog's own data keeps its count, e.g. count 10 with multiple
                // 3 posts 30.
                LuckyDialogPoJo cloneLuckyDialogPoJo = (LuckyDialogPoJo) Infrastructure.cloneObj(luckyDialogPoJo);
                if (luckyDialogPoJo.productPoJo != null) {
                    cloneLuckyDialogPoJo.productPoJo.count = cloneLuckyDialogPoJo.productPoJo.count * luckyDialogPoJo.multiple;
                }
                LuckyApplication.getEventBus().post(cloneLuckyDialogPoJo);
                dismiss();
            }

            @Override
            public void onAdSkip(Object obj) {
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("RewardVideoADSkip");
            }

            @Override
            public void onAdFailed(String error) {
                // Failure shows the unified toast and the raw error text, then puts the clicked
                // button back into its clickable state.
                UnificationHDToastManager.getInstance().show("未拉取到广告");
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                if (videoButton != null) {
                    videoButton.setEnabled(true);
                    videoButton.setText(videoButtonText);
                }
            }
        });
        ydAdManager.requestVideo(getActivity(), adPoJo.videoMedia);

    }

    YdAdManager ydAdManager;

    /**
     * The product's ad is chosen by which media id is set: video first, then a native template
     * shown in a separate red-packet dialog whose dismissal also closes this one, then an
     * interstitial. With none set, or no ad data, the dialog closes.
     */
    private void loadProductAd(View view, AdPoJo adPoJo) {
        if (adPoJo == null) {
            dismiss();
            return;
        }
        if (!TextUtils.isEmpty(adPoJo.videoMedia)) {
            requestVideo(adPoJo);
        } else if (!TextUtils.isEmpty(adPoJo.nativeTemplateMedia)) {
            RedPackageAdDialogFragment redPackageAdDialogFragment = new RedPackageAdDialogFragment();
            redPackageAdDialogFragment.setOnDismiss(new RedPackageAdDialogFragment.OnDismiss() {
                @Override
                public void dismiss() {
                    LuckyDialogFragment.this.dismiss();
                }
            });
            redPackageAdDialogFragment.showDialog(getActivity().getSupportFragmentManager(), adPoJo);
        } else if (!TextUtils.isEmpty(adPoJo.insertMedia)) {
            loadInsertAd(adPoJo.insertMedia);
        } else {
            dismiss();
        }
    }

    private void loadInsertAd(String mediaId) {
        WeakReference<Activity> activityWeakReference = new WeakReference(getActivity());
        if (activityWeakReference.get() == null) {

            return;
        }
        // The interstitial is requested as a square one third of the stored screen width on each
        // side, e.g. a width of 1080 gives 360 by 360.
        int widthPixel = HDBaseDataStorage.getInstance().getWidthPixel();
        ydAdManager.requestInterstitial(activityWeakReference.get(), widthPixel / 3, widthPixel / 3, mediaId);

        ydAdManager.setOnInterstitialListener(new BaseYdAdManager.OnInterstitialListener() {
            @Override
            public void onAdShow(Object o) {
                // The dialog closes as soon as the interstitial appears; the other callbacks only
                // log analytics events.
                dismiss();
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("InsertADShow");
            }

            @Override
            public void onAdFailed(String s) {
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("InsertADFailed");
            }

            @Override
            public void onAdClose(Object o) {
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("InsertADClose");
            }

            @Override
            public void onAdClick(Object o) {
                ((CustomActivity) getActivity()).baiDuAnalyseEvent("InsertADClick");
            }
        });
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    /**
     * Only acts when no dialog exists yet and a manager is given. The data is stored under the
     * same argument key that onCreateView reads. The tag is a random number from 0 to 4999. If
     * show throws, a retry toast is shown, and any error from the toast itself is swallowed.
     */
    public void showDialog(FragmentManager manager, LuckyDialogPoJo luckyDialogPoJo) {
        if (getDialog() == null && manager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("xzDJ82iMCrP&]H", luckyDialogPoJo);
            setArguments(bundle);
            try {
                show(manager, "" + new Random().nextInt(5000));
            } catch (Exception e) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Called from dismiss before the view holders are destroyed.
     */
    public interface OnDismissListener {
        void dismiss();
    }


}
