/*
 * A loaded ad item that accepts a download listener and reports an interaction type.
 */
package ad.splash;

import ad.loader.AdViewHolder2;
import ad.loader.DownloadListener;

public interface AdInteraction extends AdViewHolder2 {
    void attach(DownloadListener interactionListener);

    int getInteractionType();
}
