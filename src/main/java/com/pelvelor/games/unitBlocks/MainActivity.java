/*
 * Start menu: onCreate makes the window fullscreen and untitled, loads the pop-in animation, then
 * calls initViews, which starts that animation on each button and wires them to listener classes.
 * The sound setting lives in shared preferences under a fixed file name and key. initViews writes
 * a default for it once, isSoundOn reads it back on every call, and toggleSound stores the
 * toggle's state. exitApp builds a full-screen confirm dialog through showDialog, and one
 * MediaPlayer is held at a time until onDestroy releases it.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

public class MainActivity extends Activity {

	Animation popInAnimation;
	/**
	 * Default that is written on first launch; after that playback follows the saved preference,
	 * not this field.
	 */
	boolean soundOn = true;
	/**
	 * Static editor shared with toggleSound; it is only assigned in initViews, so toggleSound
	 * depends on onCreate having run first.
	 */
	static SharedPreferences.Editor soundEditor;
	SharedPreferences prefs;
	static String settingsPrefName = "Merge_Settings";
	static String soundPrefKey = "Merge_Sound1";
	ToggleButton soundToggle;
	MediaPlayer player;

	/**
	 * Plays sound according to passed in sound code
	 * @param sound
	 */
	private void playSound(int sound) {
		if (isSoundOn()) {
			// The previous player is stopped, reset and released before a new one is made, so at
			// most one player is held at once.
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
				}
				player.reset();
				player.release();
				player = null;
			}
			if (sound == 2) {
				player = MediaPlayer.create(this, R.raw.button);
			}
			player.start();
		}
	}

	private void initViews() {
		prefs = getSharedPreferences(settingsPrefName, 0);
		soundEditor = prefs.edit();
		// The default is written only when the key is absent, so a choice saved earlier survives
		// restarts.
		if (!getSharedPreferences(settingsPrefName, 0).contains(soundPrefKey)) {
			soundEditor.putBoolean(soundPrefKey, soundOn);
			soundEditor.commit();
		}
		soundToggle = findViewById(R.id.toggleSoundMain);
		// Checked and selected both mirror the stored value so every drawable state of the toggle
		// matches it when the screen opens.
		soundToggle.setChecked(isSoundOn());
		soundToggle.setSelected(isSoundOn());
		soundToggle.requestLayout();

		Button startNormal = findViewById(R.id.startHardGame);
		startNormal.setOnClickListener(new StartGameListener(this));
		startNormal.startAnimation(popInAnimation);

		// Same view as soundToggle, looked up again to attach its click listener and animation.
		ToggleButton sound = findViewById(R.id.toggleSoundMain);
		sound.setOnClickListener(new MainSoundToggleListener(this));
		sound.startAnimation(popInAnimation);

		Button rate = findViewById(R.id.rateBtn);
		rate.setOnClickListener(new MainRateAppListener(this));
		rate.startAnimation(popInAnimation);

		Button exitBtn = findViewById(R.id.extBtn);
		exitBtn.setOnClickListener(new MainExitListener(this));
		exitBtn.startAnimation(popInAnimation);
	}

	public void showDialog(final Dialog dialog, int contentView) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(contentView);

		// A transparent background lets the layout's own shape show in place of the default dialog
		// frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = dialog.getWindow();
		lp.copyFrom(window.getAttributes());
		//This makes the dialog take up the full width
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Width and height are both taken from the display size in pixels, e.g. a 1080x1920 screen
		// gives a 1080x1920 dialog window.
		lp.width = size.x;
		lp.height = size.y;
		window.setAttributes(lp);
		// Set on the live attributes before show so that the opening animation uses DialogTheme.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
		dialog.show();
	}

	public boolean isSoundOn() {
		// Reads the preferences fresh on each call and returns true when the key has never been
		// stored.
		return getSharedPreferences(settingsPrefName, 0).getBoolean(soundPrefKey, true);
	}

	public void exitApp(View v) {
		Dialog dialog = new Dialog(this);
		if (dialog != null) {
			dialog.dismiss();
		}

		showDialog(dialog, R.layout.dialog_exit);
		Button btnNo = dialog.findViewById(R.id.btn_no);
		btnNo.setOnClickListener(new MainDialogCloseListener(this, dialog));
		Button yes = dialog.findViewById(R.id.btn_yes);
		yes.setOnClickListener(new MainExitConfirmListener(this));

		ImageView dismissX = dialog.findViewById(R.id.exitYesNoButton);
		dismissX.setOnClickListener(new MainDialogCancelListener(this, dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// Loaded before initViews because initViews starts this animation on every button.
		popInAnimation = AnimationUtils.loadAnimation(this, R.anim.pop_in);
		initViews();
		
	}

	@Override
	protected void onDestroy() {
		// The last sound's player is released here, as playSound releases only the one before it.
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	public void toggleSound(View v) {
		soundOn = (((ToggleButton) v).isChecked()) ? true : false;
		soundEditor.putBoolean(soundPrefKey, soundOn);
		soundEditor.apply();

		// apply writes to disk asynchronously, but the in-memory preferences update at once, so
		// this check already sees the new value.
		if (isSoundOn()) {
			playSound(2);
		}
	}
}
