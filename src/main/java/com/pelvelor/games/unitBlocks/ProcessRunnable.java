/*
 * Calls processTurn on the held game activity each time it is run.
 */
package com.pelvelor.games.unitBlocks;

class ProcessRunnable implements Runnable {
    final ProcessActivity activity;

    ProcessRunnable(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.processTurn();
    }
}
