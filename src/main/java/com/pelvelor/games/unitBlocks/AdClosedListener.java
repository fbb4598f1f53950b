/*
 * When an AdMob ad is closed, asks the game activity to load the next ad and then continue the
 * game at the point the ad interrupted.
 */
package com.pelvelor.games.unitBlocks;

import com.google.android.gms.ads.AdListener;

// ads listener
class AdClosedListener extends AdListener {
    final ProcessActivity activity;

    AdClosedListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
      activity.loadNextAd();
        activity.continueAfterAd();
    }

}
