package ad.splash;

import ad.request.AdRequest;
import app.util.DevLogger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.listener.AdStateCallback;

import java.lang.ref.WeakReference;

/**
 * The kinds shared by the SDK's ads. BaseAd is the base of every ad (the own splash and
 * interstitial, and the adapters to other networks): it keeps the placement, the caller's
 * callback and the activity, and turns the ad's life events (the onIns* hooks) into the callback's
 * calls. The mediation decides the bid and calls onBidWin or onBidFail.
 */
public final class AdTypes {
    private AdTypes() {
    }

    public abstract static class BaseAd {
        public String mPlacementId;
        public AdStateCallback adCallback;
        public boolean isDestroyed;
        public String mAdapterName = getClass().getSimpleName();
        private WeakReference<Activity> activityRef;
        private View renderedView;

        public void loadAd(Activity activity, AdRequest request, AdStateCallback callback) {
            activityRef = new WeakReference<>(activity);
            adCallback = callback;
            mPlacementId = request != null ? request.getPlacementId() : null;
        }

        public Activity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }

        public void destroy(Activity activity) {
            isDestroyed = true;
        }

        public boolean isReady() {
            return false;
        }

        public void show(ViewGroup container) {
        }

        /** Builds and shows the ad's view once the bid is won. */
        public void showAdView() {
        }

        public void onBidWin() {
            showAdView();
        }

        public void onBidFail(String errCode) {
        }

        public Object getAdInfo() {
            return null;
        }

        public void onInsLoadSuccess() {
            if (adCallback != null) {
                adCallback.onBidSuccess();
            }
        }

        public void onInsRenderSuccess(Object view) {
            if (view instanceof View) {
                renderedView = (View) view;
            }
        }

        public void onInsRenderFailed(String error) {
            DevLogger.error("[render] " + mAdapterName + " " + error);
            if (adCallback != null) {
                adCallback.onAdCancelled();
            }
        }

        public void onInsExposure() {
            if (adCallback != null) {
                adCallback.onAdShown(renderedView);
            }
        }

        public void onInsClicked() {
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
        }

        public void onInsClosed() {
            if (adCallback != null) {
                adCallback.onAdClosed();
            }
        }
    }
}
