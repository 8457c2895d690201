/*
 * Callbacks that report an ad click, an ad failure with its reason, or a view click.
 */
package app.ads.listener;

import android.view.View;

public interface AdClickListener {

    void onAdClicked();

    void onAdFailed(String reason);

    void onViewClicked(View view);

}
