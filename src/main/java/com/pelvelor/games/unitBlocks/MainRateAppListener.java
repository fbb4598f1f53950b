package com.pelvelor.games.unitBlocks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MainRateAppListener implements View.OnClickListener {
    final MainActivity activity;

    MainRateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id="
                + activity.getApplicationContext().getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles the market scheme, the exception is swallowed and the click does
        // nothing.
        try {
            activity.startActivity(goMarket);
        } catch (ActivityNotFoundException ignored) {
        }

    }
}
