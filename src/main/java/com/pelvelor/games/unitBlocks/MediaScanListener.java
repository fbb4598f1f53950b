/*
 * Receives the completion callback of a MediaScannerConnection scan. The path and URI it reports
 * are not acted on.
 */
package com.pelvelor.games.unitBlocks;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProcessActivity activity;

    MediaScanListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
