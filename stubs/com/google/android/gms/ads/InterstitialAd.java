package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's full-screen ad: loadAd makes one ready, and show closes it at
 * once through the listener.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The real ad loads asynchronously; this is ready at once.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
