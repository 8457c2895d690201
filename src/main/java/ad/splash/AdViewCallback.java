/*
 * Contract for a view-based ad that builds, binds, shows and destroys its view, either on its own
 * or inside a given container. It reports what happens through the nested AdEventListener. As an
 * AdDataProvider it also yields its ad request.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.request.data.AdEventData;

public interface AdViewCallback extends AdDataProvider {

    void bindView(View view);

    void destroy();

    AdEventData getData();

    View getView();

    View createSplashView(Activity activity);

    View createView(Activity activity);

    void setAdListener(AdEventListener eventListener);

    void show(Activity activity);

    void showIn(Activity activity, ViewGroup container);

    interface AdEventListener {
        void onAdClicked(View view, int type);

        void onAdClose();

        void onAdError(int code, String message);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();

        void onAdMessage(String message);
    }
}
