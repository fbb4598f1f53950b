package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (ad services are not rebuilt here): onAdClosed() is called when
 * an interstitial closes.
 */
public abstract class AdListener {
    /**
     * The real AdListener also has onAdLoaded and other callbacks.
     */
    public void onAdClosed() {
    }
}
