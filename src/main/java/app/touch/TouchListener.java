package app.touch;

import ad.security.UrlSigner;

/**
 * Keeps the last touch on an ad view; its signer exists once a touch has ended.
 */
public class TouchListener {
    private int downX;
    private int downY;
    private UrlSigner signer;

    public void onDown(int x, int y) {
        downX = x;
        downY = y;
    }

    public void onUp(int x, int y) {
        signer = new UrlSigner(downX, downY, x, y);
    }

    public UrlSigner getSigner() {
        return signer;
    }
}
