/*
 * Reward button: if Chartboost reports a video for the "Main Menu" location, it shows one at
 * "Default", plays sound 4, adds 200 coins and refreshes the coin count. It then refreshes the
 * button from a fresh availability check. Otherwise it plays sound 3 and refreshes the coins.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;
import android.widget.Button;

import com.chartboost.sdk.Chartboost;

class RewardVideoListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Button button;

    RewardVideoListener(ProcessActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (Chartboost.hasRewardedVideo("Main Menu")) {
            Chartboost.showRewardedVideo("Default");
            activity.playSound(4);
            activity.addCoins(200, activity.firstMergeValue);
            activity.updateCoins();
            activity.updateVideoButton(button, Chartboost.hasRewardedVideo("Main Menu"));
        } else {
            activity.playSound(3);
            activity.updateCoins();
        }
    }
}
