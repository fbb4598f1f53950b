/*
 * Runs a merge puzzle on a 5×5 grid, whose values live in values and are shown by BlockCell views,
 * plus a piece of one or two cells. Listeners attached in onCreate drive placement through
 * canPlaceAt, which previews the cells, and placePiece, which writes the piece and posts
 * ProcessRunnable. The turn merges the group at the first placed cell, then the group at the
 * second. Each merge animates its cells and hands the last one to an end listener. When nothing
 * more merges, emptied cells are reset and UiUpdateTask runs. Coins, sound and the hint state
 * persist in shared preferences, around dialogs and ads.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The game screen: a board of cells, each holding a value 0 (empty) to 7, and the next piece of
 * one or two cells to drag onto it.
 */
public class ProcessActivity extends Activity {

	/**
	 * Cell edge in pixels, shared statically and set in onCreate from the screen width.
	 */
	static int cellSize;
	static float textSize;
	static String coinsPrefKey = "Merge_Coins";
	static String hintPrefKey = "Merge_Hint";
	static String videoLocation = "Main Menu";
	/**
	 * Length in ms of each flip and slide in a merge.
	 */
	static final int ANIMATION_TIME = 300;
	/**
	 * The background of values 1 to 6, and of 7 for callers that ask for it.
	 */
	static final int[] CELL_STYLES = {R.drawable.cell_1, R.drawable.cell_2, R.drawable.cell_3,
			R.drawable.cell_4, R.drawable.cell_5, R.drawable.cell_6, R.drawable.ic_star_7_ex};

	int gridSize = 5;
	/**
	 * Board values by row then column, with 0 meaning empty; the views in cells follow them,
	 * sometimes only after a turn's animations.
	 */
	int[][] values;
	BlockCell[][] cells;
	GridLayout board;
	TextView pointsDisplay;
	TextView coinsDisplay;
	LinearLayout pieceView;
	BlockCell[] pieceCells;
	View modeTwoView;
	View modeTwoExtraView;
	GestureDetector gestureDetector;
	InterstitialAd interstitial;
	MediaPlayer player;
	Dialog popupDialog;
	Random random = new Random();

	// Mode 1 is a one-cell piece, mode 2 a two-cell piece in one of four orientations.
	int gameMode = 1;
	/**
	 * 0 and 2 lie flat, 1 and 3 stand, and 2 and 3 swap which value comes first.
	 */
	int pieceOrientation;
	/**
	 * Values of the next piece, each 1 to 3; only the first is used in mode 1.
	 */
	int[] pieceValues = new int[2];
	int points;
	int coins;
	int unlockedLevel;
	/**
	 * Set from unlockedLevel by enableRemoveMode and reset to 0 by a new game.
	 */
	int removeMode;
	int boardLeft = -1;
	int boardTop = -1;
	/**
	 * The top-left cell that placePiece fills, so it must hold a cell the piece fits at; -1 means
	 * none.
	 */
	int dropIndex = -1;
	boolean canDrop;
	boolean dropHandled;
	/**
	 * True while a turn or a new game is being processed; resumeAfterDialog keeps the piece hidden
	 * then.
	 */
	boolean updating;
	// 0: the rotate hint was never shown, 1: shown in this turn, 2: done.
	int boardTouchState;
	/**
	 * The cells and values placePiece wrote; the turn tries a merge at the first, then at the
	 * second, which is -1 for a one-cell piece.
	 */
	int firstMergePosition = -1;
	int firstMergeValue;
	int secondMergePosition = -1;
	int secondMergeValue;
	List<Integer> selectedCells = new ArrayList<Integer>();
	/**
	 * Cells now painted with the preview background, so clearPreview can restore just those.
	 */
	List<Integer> previewCells = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_process);

		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// Nine tenths of the screen width split over the columns in integer steps: a width of 1080
		// gives 1080 * 9 / 10 / 5 = 194.
		cellSize = size.x * 9 / 10 / gridSize;
		// A third of a cell converted from pixels to scaled units; 194 px at scaled density 3
		// gives about 21.6.
		textSize = cellSize / 3f / getResources().getDisplayMetrics().scaledDensity;

		board = findViewById(R.id.board);
		values = new int[gridSize][gridSize];
		cells = new BlockCell[gridSize][gridSize];
		for (int r = 0; r < gridSize; r++)
			for (int c = 0; c < gridSize; c++) {
				// Cells are added in row-major order, which matches the index used by rowOf and
				// columnOf.
				cells[r][c] = new BlockCell(r, c, cellSize, this, board);
				board.addView(cells[r][c].view);
			}
		pieceView = findViewById(R.id.pieceView);
		pieceCells = new BlockCell[]{new BlockCell(0, 0, cellSize, this, null), new BlockCell(0, 1, cellSize, this, null)};
		pieceView.addView(pieceCells[0].view);
		pieceView.addView(pieceCells[1].view);
		// The second piece cell doubles as the view for the second half of a two-cell piece.
		modeTwoView = pieceCells[1].view;
		modeTwoExtraView = findViewById(R.id.modeTwoExtraView);
		pointsDisplay = findViewById(R.id.pointsText);
		coinsDisplay = findViewById(R.id.coinsText);

		findViewById(R.id.processRoot).setOnDragListener(new BoardDragListener(this));
		gestureDetector = new GestureDetector(this, new BoardGestureListener(this));
		pieceView.setOnTouchListener(new BoardFirstTouchListener(this));
		board.setOnTouchListener(new BoardSelectionTouchListener(this));
		ToggleButton sound = findViewById(R.id.toggleSoundProcess);
		sound.setChecked(isSoundOn());
		sound.setOnClickListener(new ProcessSoundToggleListener(this));
		findViewById(R.id.restartBtn).setOnClickListener(new ProcessRestartListener(this));

		// Coins and the hint state are read back from preferences, so they last across launches.
		coins = getSharedPreferences(MainActivity.settingsPrefName, 0).getInt(coinsPrefKey, 0);
		boardTouchState = getSharedPreferences(MainActivity.settingsPrefName, 0).getInt(hintPrefKey, 0);
		interstitial = new InterstitialAd();
		interstitial.setAdListener(new AdClosedListener(this));
		loadNextAd();
		// The first game starts as every new game does.
		continueAfterAd();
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

	int rowOf(int index) {
		// Indexes are row-major: with a size of 5, index 7 is row 1, column 2.
		return index / gridSize;
	}

	int columnOf(int index) {
		return index % gridSize;
	}

	/**
	 * The cell under the board point x, y, or -1 off the board.
	 */
	int cellIndexAt(float x, float y) {
		// The right and bottom edges are exclusive: with 194 px cells, 970 is already off the
		// board.
		if (x < 0 || y < 0 || x >= cellSize * gridSize || y >= cellSize * gridSize)
			return -1;
		// E.g. (400, 200) gives row 1, column 2, so index 7.
		return (int) (y / cellSize) * gridSize + (int) (x / cellSize);
	}

	/**
	 * The cells that the piece takes with its top-left cell at index, the first value's cell first,
	 * or null when the piece leaves the board.
	 */
	private int[] targetsOf(int index, int orientation) {
		if (index < 0)
			return null;
		if (gameMode != 2)
			return new int[]{index};
		// Even orientations lie flat and need a column to the right, odd ones need a row below, so
		// a piece at the last column or row leaves the board.
		boolean wide = orientation % 2 == 0;
		if (wide ? columnOf(index) == gridSize - 1 : rowOf(index) == gridSize - 1)
			return null;
		// E.g. index 7 gives 8 lying flat and 12 standing; orientation 2 then returns {8, 7}.
		int other = index + (wide ? 1 : gridSize);
		// Orientations 2 and 3 put the first value after the second.
		return orientation < 2 ? new int[]{index, other} : new int[]{other, index};
	}

	private boolean fits(int index, int orientation) {
		int[] targets = targetsOf(index, orientation);
		if (targets == null)
			return false;
		// Any non-empty target cell blocks the piece.
		for (int target : targets)
			if (values[rowOf(target)][columnOf(target)] != 0)
				return false;
		return true;
	}

	/**
	 * Tells whether the piece fits at index, and previews it there when it does.
	 */
	boolean canPlaceAt(int index) {
		// The old preview goes first, so a failed test leaves nothing highlighted.
		clearPreview();
		if (!fits(index, pieceOrientation))
			return false;
		for (int target : targetsOf(index, pieceOrientation)) {
			cells[rowOf(target)][columnOf(target)].view.setBackgroundResource(R.drawable.preview);
			previewCells.add(target);
		}
		return true;
	}

	void clearPreview() {
		for (int target : previewCells)
			if (values[rowOf(target)][columnOf(target)] == 0)
				cells[rowOf(target)][columnOf(target)].view.setBackgroundResource(R.drawable.nw_square_back);
		previewCells.clear();
	}

	void placePiece() {
		int[] targets = targetsOf(dropIndex, pieceOrientation);
		for (int k = 0; k < targets.length; k++) {
			// pieceValues[k] lands on targets[k], so the swapped orientations put the first value
			// on the second cell.
			values[rowOf(targets[k])][columnOf(targets[k])] = pieceValues[k];
			cells[rowOf(targets[k])][columnOf(targets[k])].display(pieceValues[k], styleFor(pieceValues[k]));
		}
		firstMergePosition = targets[0];
		firstMergeValue = pieceValues[0];
		secondMergePosition = targets.length > 1 ? targets[1] : -1;
		secondMergeValue = targets.length > 1 ? pieceValues[1] : 0;
		// The turn runs later on the board's message queue, after the handling of this drop
		// returns.
		updating = true;
		board.post(new ProcessRunnable(this));
	}

	void processTurn() {
		continueFirstMerge(firstMergePosition, firstMergeValue);
	}

	/**
	 * The cells connected to position that hold value, position first; empty when position does
	 * not hold it.
	 */
	private List<Integer> groupOf(int position, int value) {
		List<Integer> group = new ArrayList<Integer>();
		if (position < 0 || values[rowOf(position)][columnOf(position)] != value)
			return group;
		group.add(position);
		// A flood fill over the four neighbours: the list serves as its own queue, and contains
		// stops a cell from being added twice.
		for (int k = 0; k < group.size(); k++) {
			int r = rowOf(group.get(k)), c = columnOf(group.get(k));
			int[][] neighbours = {{r - 1, c}, {r + 1, c}, {r, c - 1}, {r, c + 1}};
			for (int[] n : neighbours)
				if (n[0] >= 0 && n[0] < gridSize && n[1] >= 0 && n[1] < gridSize && values[n[0]][n[1]] == value
						&& !group.contains(n[0] * gridSize + n[1]))
					group.add(n[0] * gridSize + n[1]);
		}
		return group;
	}

	/**
	 * Merges a group of three or more below 7 into position as value + 1, leaving in the group
	 * only the cells that go.
	 */
	private boolean merge(List<Integer> group, int position, int value) {
		// 7 is the top value and never merges, and fewer than three equal cells do not merge
		// either.
		if (value >= 7 || group.size() < 3)
			return false;
		// The group is emptied in values at once; the views keep showing it until the animations
		// and removeCell catch up.
		for (int cell : group)
			values[rowOf(cell)][columnOf(cell)] = 0;
		values[rowOf(position)][columnOf(position)] = value + 1;
		// Points are 10 × the new value × the group size, so three 2s give 10 × 3 × 3 = 90.
		changePoints(10 * (value + 1) * group.size(), pointsDisplay);
		// Removing by Integer value rather than by index takes position out of the list.
		group.remove(Integer.valueOf(position));
		return true;
	}

	void continueFirstMerge(int position, int value) {
		List<Integer> group = groupOf(position, value);
		if (!merge(group, position, value)) {
			continueSecondMerge(secondMergePosition, secondMergeValue);
			return;
		}
		// After merge, the group holds at least two cells, so there is always a last one to carry
		// the end listener.
		for (int k = 0; k < group.size(); k++) {
			int cell = group.get(k);
			ViewPropertyAnimator flip = cells[rowOf(cell)][columnOf(cell)].view.animate().rotationY(360)
					.setDuration(ANIMATION_TIME);
			// Only the last flip gets CellFlipEndListener with the merged value. setListener(null)
			// on the others clears a listener that the view's reused animator may still hold from
			// an earlier merge.
			if (k == group.size() - 1)
				flip.setListener(new CellFlipEndListener(this, rowOf(cell), columnOf(cell), value));
			else
				flip.setListener(null).withEndAction(new ClearCellRunnable(this, cell));
		}
	}

	void continueSecondMerge(int position, int value) {
		List<Integer> group = groupOf(position, value);
		if (!merge(group, position, value)) {
			// The turn ends: the cells that went get their look back, and the next piece comes.
			for (int r = 0; r < gridSize; r++)
				for (int c = 0; c < gridSize; c++)
					if (values[r][c] == 0)
						removeCell(r, c);
			new UiUpdateTask(this).execute();
			return;
		}
		View target = cells[rowOf(position)][columnOf(position)].view;
		for (int k = 0; k < group.size(); k++) {
			int cell = group.get(k);
			View view = cells[rowOf(cell)][columnOf(cell)].view;
			// Each cell slides by its offset to the merge cell and ends on top of it.
			ViewPropertyAnimator move = view.animate().translationX(target.getLeft() - view.getLeft())
					.translationY(target.getTop() - view.getTop()).setDuration(ANIMATION_TIME);
			if (k == group.size() - 1)
				move.setListener(new CellMoveEndListener(this, rowOf(cell), columnOf(cell), value));
			else
				move.setListener(null).withEndAction(new ClearCellRunnable(this, cell));
		}
	}

	void removeCell(int row, int column) {
		values[row][column] = 0;
		TextView view = cells[row][column].view;
		view.setText("");
		view.setBackgroundResource(R.drawable.nw_square_back);
		// Flips end at 360° and slides leave offsets, so a reused cell needs both reset.
		view.setRotationY(0);
		view.setTranslationX(0);
		view.setTranslationY(0);
	}

	void removeCells(List<Integer> indexes) {
		for (int index : indexes)
			removeCell(rowOf(index), columnOf(index));
	}

	int styleFor(int value) {
		// Value 1 maps to index 0; 0 means empty and must not be passed.
		return CELL_STYLES[value - 1];
	}

	void prepareNextPiece() {
		// Mode 1 or 2 with equal chance, and each value from 1 to 3.
		gameMode = random.nextInt(2) + 1;
		pieceOrientation = 0;
		pieceValues[0] = random.nextInt(3) + 1;
		pieceValues[1] = random.nextInt(3) + 1;
		layPiece();
		modeTwoView.setVisibility(View.GONE);
		modeTwoExtraView.setVisibility(View.GONE);
	}

	void rotatePiece() {
		// Cycles 0, 1, 2, 3 and back to 0.
		pieceOrientation = (pieceOrientation + 1) % 4;
		layPiece();
	}

	private void layPiece() {
		pieceView.setOrientation(pieceOrientation % 2 == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		// Orientations 2 and 3 show the values swapped, matching targetsOf, which lays the first
		// value after the second.
		boolean reversed = pieceOrientation >= 2;
		pieceCells[0].display(pieceValues[reversed ? 1 : 0], styleFor(pieceValues[reversed ? 1 : 0]));
		pieceCells[1].display(pieceValues[reversed ? 0 : 1], styleFor(pieceValues[reversed ? 0 : 1]));
	}

	/**
	 * Shows points and coins, and the result when the piece fits nowhere in any orientation.
	 */
	void refreshGame() {
		pointsDisplay.setText(String.valueOf(points));
		updateCoins();
		// Orientations 2 and 3 take the same cells as 0 and 1.
		for (int index = 0; index < gridSize * gridSize; index++)
			for (int orientation = 0; orientation < 2; orientation++)
				if (fits(index, orientation))
					return;
		// When no cell fits the piece, the game ends: the piece is hidden and the result dialog
		// opens.
		pieceView.setVisibility(View.INVISIBLE);
		popupDialog = new Dialog(this);
		showDialog(popupDialog, R.layout.dialog_result);
		((TextView) popupDialog.findViewById(R.id.resultPoints)).setText(String.valueOf(points));
		popupDialog.findViewById(R.id.newGameBtn).setOnClickListener(new ProcessDialogNextListener(this, popupDialog));
		popupDialog.findViewById(R.id.rateBtn).setOnClickListener(new ProcessRateAppListener(this));
		popupDialog.findViewById(R.id.dialogClose).setOnClickListener(new ProcessResultDismissListener(this));
	}

	/**
	 * The result's save button: the board drawn to a PNG in the app's pictures folder, then
	 * scanned.
	 */
	public void savePicture(View v) {
		// The bitmap matches the board's size and takes its current drawing, previews included.
		Bitmap picture = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(picture));
		// A millisecond timestamp makes each save a new file in the app's own pictures folder.
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"unitBlocks_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			// A failed write returns before the scan, so only written files reach the media
			// scanner.
			return;
		}
		MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/png"},
				new MediaScanListener(this));
	}

	void onFirstBoardTouch() {
		// The piece is hidden while the hint dialog is up.
		pieceView.setVisibility(View.INVISIBLE);
		popupDialog = new Dialog(this);
		showDialog(popupDialog, R.layout.dialog_hint);
		popupDialog.findViewById(R.id.okBtn).setOnClickListener(new ProcessHintDismissListener(this));
	}

	void applyBoardTouchState() {
		// Saving 2 makes onCreate load the hint as done, so it stays off in later launches.
		boardTouchState = 2;
		getSharedPreferences(MainActivity.settingsPrefName, 0).edit().putInt(hintPrefKey, boardTouchState).apply();
	}

	void resumeAfterDialog() {
		// During a turn the piece stays hidden, so closing a dialog must not show it early.
		if (!updating)
			pieceView.setVisibility(View.VISIBLE);
	}

	public void showMenu(View v) {
		Dialog dialog = new Dialog(this);
		showDialog(dialog, R.layout.dialog_menu);
		dialog.findViewById(R.id.resumeBtn).setOnClickListener(new ProcessDialogDismissListener(this, dialog));
		dialog.findViewById(R.id.newGameBtn).setOnClickListener(new ProcessDialogNextListener(this, dialog));
		dialog.findViewById(R.id.mainMenuBtn).setOnClickListener(new ProcessDialogMenuListener(this, dialog));
		dialog.findViewById(R.id.exitBtn).setOnClickListener(new ProcessExitAppListener(this, dialog));
		dialog.findViewById(R.id.dialogClose).setOnClickListener(new ProcessDialogCancelListener(this, dialog));
	}

	public void showTools(View v) {
		Dialog dialog = new Dialog(this);
		showDialog(dialog, R.layout.dialog_tools);
		dialog.findViewById(R.id.cellToolBtn).setOnClickListener(new Level1UnlockListener(this, dialog));
		dialog.findViewById(R.id.rowToolBtn).setOnClickListener(new Level2UnlockListener(this, dialog));
		dialog.findViewById(R.id.columnToolBtn).setOnClickListener(new Level3UnlockListener(this, dialog));
		dialog.findViewById(R.id.useToolBtn).setOnClickListener(new LevelCompleteListener(this, dialog));
		Button video = dialog.findViewById(R.id.videoBtn);
		video.setOnClickListener(new RewardVideoListener(this, video));
		updateVideoButton(video, Chartboost.hasRewardedVideo(videoLocation));
		dialog.findViewById(R.id.dialogClose).setOnClickListener(new ProcessDialogCloseListener(this, dialog));
	}

	/**
	 * Code 0: not enough points; code 1: the chosen cell is empty.
	 */
	void showNotice(int code) {
		Dialog dialog = new Dialog(this);
		showDialog(dialog, R.layout.dialog_notice);
		((TextView) dialog.findViewById(R.id.noticeText)).setText(code == 0 ? R.string.notice_points : R.string.notice_empty);
		dialog.findViewById(R.id.okBtn).setOnClickListener(new ProcessDialogOkListener(this, dialog));
		dialog.findViewById(R.id.dialogClose).setOnClickListener(new DismissDialogListener(this, dialog));
	}

	private void showDialog(Dialog dialog, int contentView) {
		// The platform requires requestWindowFeature to come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(contentView);
		// A colour of 0 is fully transparent, so only the layout's own drawing shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
		dialog.show();
	}

	void restartGame() {
		// When an ad is shown, the game waits on the ad listener; otherwise it starts at once.
		if (interstitial.isLoaded())
			interstitial.show();
		else
			continueAfterAd();
	}

	void loadNextAd() {
		// The next interstitial and the rewarded video are both requested ahead of need.
		interstitial.loadAd(new AdRequest());
		Chartboost.cacheRewardedVideo(videoLocation);
	}

	/**
	 * A new game: the board emptied, no points, no remove mode, and a new piece.
	 */
	void continueAfterAd() {
		for (int r = 0; r < gridSize; r++)
			for (int c = 0; c < gridSize; c++)
				removeCell(r, c);
		points = 0;
		removeMode = 0;
		// Set before the task, so resumeAfterDialog keeps the piece hidden while the board is
		// rebuilt.
		updating = true;
		new UiUpdateTask(this).execute();
	}

	void changePoints(int change, TextView display) {
		points += change;
		display.setText(String.valueOf(points));
	}

	void addCoins(int amount, int value) {
		coins += amount;
		// Coins are saved on every change, not only on exit.
		getSharedPreferences(MainActivity.settingsPrefName, 0).edit().putInt(coinsPrefKey, coins).apply();
	}

	void updateCoins() {
		coinsDisplay.setText(String.valueOf(coins));
	}

	/**
	 * Dims the video button when no video is ready; it still clicks.
	 */
	void updateVideoButton(Button button, boolean ready) {
		button.setAlpha(ready ? 1f : 0.4f);
	}

	void enableRemoveMode() {
		removeMode = unlockedLevel;
	}

	/**
	 * Codes 0 and 3 play the refused sound, 2 the button sound and 4 the reward sound.
	 */
	void playSound(int sound) {
		if (isSoundOn()) {
			// The previous player is released before the next sound, so at most one is held.
			if (player != null) {
				player.release();
				player = null;
			}
			// Any code other than 2 or 4 plays the refused sound.
			player = MediaPlayer.create(this, sound == 2 ? R.raw.button : sound == 4 ? R.raw.reward : R.raw.refused);
			player.start();
		}
	}

	boolean isSoundOn() {
		return getSharedPreferences(MainActivity.settingsPrefName, 0).getBoolean(MainActivity.soundPrefKey, true);
	}

	public void toggleSound(View v) {
		boolean soundOn = ((ToggleButton) v).isChecked();
		// The choice is saved first, so the check inside playSound already sees sound on.
		getSharedPreferences(MainActivity.settingsPrefName, 0).edit().putBoolean(MainActivity.soundPrefKey, soundOn).apply();
		if (soundOn)
			playSound(2);
	}

	public void exitApp(View v) {
		// Closes this activity and those below it in the task.
		finishAffinity();
	}
}
