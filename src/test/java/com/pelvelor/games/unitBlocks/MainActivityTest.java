/*
 * Robolectric tests drive the main menu activity through real clicks and touches. They check what
 * it leaves behind: the sound flag in shared preferences, the player it creates, the intents it
 * starts and its exit dialog. Each test builds its own activity with setupActivity, which takes it
 * through create, start and resume. Preferences written within a test carry over to a second
 * activity built in the same test, while Robolectric clears them between tests.
 */
package com.pelvelor.games.unitBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void knowTheSounds() {
        // Every media source is reported as 200 ms long with no preparation delay, so sounds can
        // be prepared; the shadow player rejects sources it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private boolean storedSound() {
        // The default is false, so a true result can only come from a value the activity wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.settingsPrefName, Context.MODE_PRIVATE)
                .getBoolean(MainActivity.soundPrefKey, false);
    }

    @Test
    public void startShowsTheStoredSoundSetting() {
        // On fresh preferences the first start must check the toggle, store true and start the
        // exit button's animation.
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((ToggleButton) first.findViewById(R.id.toggleSoundMain)).isChecked());
        assertTrue(storedSound());
        assertNotNull(first.findViewById(R.id.extBtn).getAnimation());

        // commit writes synchronously, so the second activity already reads false when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.settingsPrefName, Context.MODE_PRIVATE)
                .edit().putBoolean(MainActivity.soundPrefKey, false).commit();
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertFalse(((ToggleButton) second.findViewById(R.id.toggleSoundMain)).isChecked());
    }

    @Test
    public void soundToggleStoresTheSettingAndPlaysWhenTurnedOn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View toggle = activity.findViewById(R.id.toggleSoundMain);
        // The first click turns sound off, which must store false and create no player; the second
        // click turns it back on.
        toggle.performClick();
        assertFalse(storedSound());
        assertNull(activity.player);
        toggle.performClick();
        assertTrue(storedSound());
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.rateBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.pelvelor.games.unitBlocks", intent.getDataString());
    }

    @Test
    public void exitDialogClosesWithNoAndXAndFinishesWithYes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Both the No button and the close button must dismiss the dialog without finishing; the
        // exit button is clicked again each round so getLatestDialog returns the newly opened
        // dialog.
        for (int button : new int[]{R.id.btn_no, R.id.exitYesNoButton}) {
            activity.findViewById(R.id.extBtn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }
        activity.findViewById(R.id.extBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchingPlayRipplesThenOpensTheGameScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View ripple = (View) activity.findViewById(R.id.startHardGame).getParent();
        assertTrue(ripple instanceof MaterialRippleLayout);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point inside the layout form a tap.
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        // Play waits for its ripple to end before it clicks.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Two seconds of main-looper time let the ripple run out and its delayed click start the
        // game screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ProcessActivity.class.getName(), intent.getComponent().getClassName());
    }
}
