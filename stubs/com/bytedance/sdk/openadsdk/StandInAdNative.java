// Stand-in for Pangle's (CSJ) ad loading (not a Pangle class): every load answers on the main
// thread as the listeners expect. A slot without a code id, or a load before TTAdSdk.init with an
// app id, fails with onError; otherwise the ads load, render as a plain "广告" placeholder view,
// show and then close (a reward video plays to its end and is verified), each event told once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class StandInAdNative implements TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static String refusal(AdSlot slot) {
        if (TTAdSdk.getAppId() == null || TTAdSdk.getAppId().isEmpty()) {
            return "sdk not initialised";
        }
        if (slot == null || !adstandin.StandInAds.fills(slot.getCodeId())) {
            return "no ad for this code id";
        }
        return null;
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setTextColor(0xFF333333);
        view.setMinHeight(120);
        return view;
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, false);
    }

    /** An interstitial shows in showInteractionExpressAd, the other express ads when rendered. */
    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener, final boolean interaction) {
        MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40001, refusal);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new ExpressAd(context, interaction));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, true);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40001, refusal);
                return;
            }
            listener.onRewardVideoAdLoad(new RewardAd());
            listener.onRewardVideoCached();
        });
    }

    @Override
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            String refusal = refusal(slot);
            if (refusal != null) {
                listener.onError(40001, refusal);
                return;
            }
            listener.onSplashAdLoad(new SplashAd(context));
        });
    }

    static final class ExpressAd implements TTNativeExpressAd {
        private final TextView view;
        private final boolean interaction;
        private ExpressAdInteractionListener listener;

        ExpressAd(Context context, boolean interaction) {
            view = placeholder(context);
            this.interaction = interaction;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void destroy() {
            listener = null;
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onRenderSuccess(view, 300, 120);
                    if (!interaction) {
                        listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                    }
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(placeholder(activity));
            dialog.show();
            if (listener != null) {
                listener.onAdShow(view, 1);
            }
            MAIN.post(() -> {
                dialog.dismiss();
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            });
        }

        @Override
        public List<FilterWord> getFilterWords() {
            return Collections.emptyList();
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }
    }

    static final class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            MAIN.post(() -> {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "");
                listener.onAdClose();
            });
        }
    }

    static final class SplashAd implements TTSplashAd {
        private final TextView view;
        private AdInteractionListener listener;
        private final Runnable timeOver = () -> {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        };

        SplashAd(Context context) {
            view = placeholder(context);
            view.setOnClickListener(v -> {
                // A click leaves the splash for its landing page: its time no longer runs out.
                MAIN.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdClicked(v, 1);
                }
            });
            // Shown once, when it first comes on screen; the splash ends five seconds later.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    MAIN.post(() -> {
                        if (listener != null) {
                            listener.onAdShow(view, 1);
                        }
                    });
                    MAIN.postDelayed(timeOver, 5000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
