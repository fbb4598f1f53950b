/*
 * Robolectric tests cover the game screen, a five-by-five board filled by dragging one- or
 * two-cell pieces onto it. Tests write state straight into the activity's package-visible fields
 * through put and piece. They then act as the player does: touches on the piece, drag events sent
 * to the root view, board taps and clicks in the latest dialog. Outcomes are read back from
 * values, cells, points and shared preferences. Background work runs inline and each drop idles
 * the looper, so a whole turn, merges and next piece included, has finished before the asserts.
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
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {
    ProcessActivity activity;

    @Before
    public void start() {
        // Sources are reported as 200 ms long with no preparation delay, so the game sounds can be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The turn's background task runs at once on this thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Built after both overrides, so they already apply to the activity's first start.
        activity = Robolectric.setupActivity(ProcessActivity.class);
    }

    private SharedPreferences settings() {
        // The game screen's coins, hint and sound flags all live in the main menu's preferences
        // file.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.settingsPrefName, Context.MODE_PRIVATE);
    }

    /** Sets a cell as a finished turn would leave it. */
    private void put(int index, int value) {
        // values holds the numbers the game logic reads, and display sets the TextView with the
        // style for that value, so the two agree.
        activity.values[activity.rowOf(index)][activity.columnOf(index)] = value;
        activity.cells[activity.rowOf(index)][activity.columnOf(index)].display(value, activity.styleFor(value));
    }

    private int valueAt(int index) {
        return activity.values[activity.rowOf(index)][activity.columnOf(index)];
    }

    private TextView cellView(int index) {
        return activity.cells[activity.rowOf(index)][activity.columnOf(index)].view;
    }

    /** The next piece: mode 1 shows first only, mode 2 both, wide. */
    private void piece(int mode, int first, int second) {
        activity.gameMode = mode;
        activity.pieceValues[0] = first;
        activity.pieceValues[1] = second;
        // Orientation 0 is the wide layout that drop's x offset assumes.
        activity.pieceOrientation = 0;
        // With boardTouchState 0 instead, as in the hint test, the first touch on a two-cell piece
        // opens the rotate hint.
        activity.boardTouchState = 2;
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, so a down and up pair here reads as an instant tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private DragEvent dragEvent(int action, float x, float y) {
        // Every drag event carries the piece view as its local state, as a drag started from it
        // would.
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(activity.pieceView).build();
    }

    /** Drags the piece so that its top-left cell is over index, drops it and lets the turn run. */
    private boolean drop(int index) {
        // The piece is touched first, since the player's drag begins with a touch on it.
        touch(activity.pieceView, MotionEvent.ACTION_DOWN, 1, 1);
        int size = ProcessActivity.cellSize;
        boolean wide = activity.gameMode == 2 && activity.pieceOrientation % 2 == 0;
        boolean tall = activity.gameMode == 2 && activity.pieceOrientation % 2 == 1;
        // The drop point lies one cell right of and below the target's top-left corner, and half a
        // cell further along the long side of a two-cell piece. For example, a single cell aimed
        // at index 12 (row 2, column 2) is dropped at boardLeft + 3 × size, boardTop + 3 × size,
        // and a wide piece there at boardLeft + 3.5 × size.
        float x = activity.boardLeft + activity.columnOf(index) * size + size / 2f + (wide ? size : size / 2f);
        float y = activity.boardTop + activity.rowOf(index) * size + size / 2f + (tall ? size : size / 2f);
        // A negative index means the point (1, 1), off the board.
        if (index < 0)
            x = y = 1;
        View root = activity.findViewById(R.id.processRoot);
        // The full drag sequence goes to the root view; only the drop's return value says whether
        // the piece was accepted.
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, x, y));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, x, y));
        boolean dropped = root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, x, y));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, x, y));
        // Five seconds of looper time let every step the turn posts run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return dropped;
    }

    private void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Values that make no group: each cell differs from its neighbours. */
    private void fillBoardExcept(int... free) {
        // Cells whose row plus column is even get 4 and the rest get 5, a checkerboard in which no
        // two side-by-side neighbours match; index 7, row 1 and column 2, gets 5.
        for (int index = 0; index < 25; index++)
            put(index, (activity.rowOf(index) + activity.columnOf(index)) % 2 == 0 ? 4 : 5);
        // With no arguments the board stays completely full.
        for (int index : free)
            activity.removeCell(activity.rowOf(index), activity.columnOf(index));
    }

    @Test
    public void startShowsTheBoardPointsCoinsAndAPiece() {
        // Coins are stored before a second activity starts, so the display must show the stored
        // 300.
        settings().edit().putInt(ProcessActivity.coinsPrefKey, 300).commit();
        activity = Robolectric.setupActivity(ProcessActivity.class);
        assertEquals(25, activity.board.getChildCount());
        assertEquals("0", activity.pointsDisplay.getText().toString());
        assertEquals("300", activity.coinsDisplay.getText().toString());
        assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
        int shown = Integer.parseInt(activity.pieceCells[0].view.getText().toString());
        // The first piece value is expected to be between 1 and 3.
        assertTrue(shown >= 1 && shown <= 3);
        assertEquals(activity.gameMode == 2, activity.modeTwoView.getVisibility() == View.VISIBLE);
        assertFalse(activity.updating);
    }

    @Test
    public void dragPreviewsAndDropPlacesThePiece() {
        piece(1, 2, 0);
        // Calling canPlaceAt directly must paint cell 11 with the preview background.
        activity.canPlaceAt(11);
        assertEquals(R.drawable.preview, shadowOf(cellView(11).getBackground()).getCreatedFromResId());
        assertTrue(drop(12));
        // After the drop at 12, cell 11 must be back to the plain background, so placing clears
        // earlier previews.
        assertEquals(R.drawable.nw_square_back, shadowOf(cellView(11).getBackground()).getCreatedFromResId());
        assertEquals(2, valueAt(12));
        assertEquals("2", cellView(12).getText().toString());
        assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
    }

    @Test
    public void refusedDropsGiveThePieceBack() {
        put(12, 1);
        piece(2, 2, 3);
        // The wide piece would take 12 and 13; then it leaves the board at the right edge, then off it.
        for (int index : new int[]{12, 4, -1}) {
            assertFalse(drop(index));
            assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
        }
        // No refused drop may change values or leave a preview; 13 must show the plain background.
        assertEquals(1, valueAt(12));
        assertEquals(0, valueAt(13));
        assertEquals(0, valueAt(4));
        assertEquals(R.drawable.nw_square_back, shadowOf(cellView(13).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tapTurnsATwoCellPiece() {
        piece(2, 1, 2);
        touch(activity.pieceView, MotionEvent.ACTION_DOWN, 1, 1);
        // A down and up with no movement counts as a tap and turns the piece to orientation 1,
        // vertical.
        touch(activity.pieceView, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1, activity.pieceOrientation);
        assertEquals(LinearLayout.VERTICAL, activity.pieceView.getOrientation());
        // A second turn gives orientation 2: wide again but reversed, which drop treats as wide
        // because 2 % 2 is 0.
        activity.rotatePiece();
        assertEquals(LinearLayout.HORIZONTAL, activity.pieceView.getOrientation());
        assertEquals("2", activity.pieceCells[0].view.getText().toString());
        // Reversed, the second value comes first: 2 lands on 6 and 1 on 7.
        assertTrue(drop(6));
        assertEquals(2, valueAt(6));
        assertEquals(1, valueAt(7));
    }

    @Test
    public void mergesChainUpToTheStarAndStopThere() {
        // The board holds 5s at 0 and 1, 6s at 7 and 12, and 7s at 3 and 4. A 5 dropped at 2
        // completes row 0 into a 6 at 2, which then completes column 2 with 7 and 12 into a 7.
        // That 7 lines up with 3 and 4 but stays, since 7 is the top value, shown as a blank.
        put(0, 5);
        put(1, 5);
        put(7, 6);
        put(12, 6);
        put(3, 7);
        put(4, 7);
        piece(1, 5, 0);
        assertTrue(drop(2));
        assertEquals(7, valueAt(2));
        assertEquals(" ", cellView(2).getText().toString());
        for (int gone : new int[]{0, 1, 7, 12}) {
            assertEquals(0, valueAt(gone));
            assertEquals("", cellView(gone).getText().toString());
            // Removed cells must have their flip rotation reset.
            assertEquals(0f, cellView(gone).getRotationY(), 0f);
        }
        assertEquals(7, valueAt(3));
        assertEquals(7, valueAt(4));
        // Each merge scores 10 × the new value × 3 cells: 180 for the 6 and 210 for the 7, 390 in
        // all.
        assertEquals(10 * 6 * 3 + 10 * 7 * 3, activity.points);
        assertEquals("390", activity.pointsDisplay.getText().toString());
        assertFalse(activity.updating);
    }

    @Test
    public void secondCellOfAPieceMergesToo() {
        // The wide piece puts 3 at 10 and 1 at 11; the 1 above at 6 and the 1 to the right at 12
        // join it, making a 2 at 11 worth 10 × 2 × 3 = 60.
        put(6, 1);
        put(12, 1);
        piece(2, 3, 1);
        assertTrue(drop(10));
        assertEquals(3, valueAt(10));
        assertEquals(2, valueAt(11));
        assertEquals("2", cellView(11).getText().toString());
        assertEquals(0, valueAt(6));
        assertEquals(0, valueAt(12));
        // Removed cells must have their slide offset reset.
        assertEquals(0f, cellView(6).getTranslationY(), 0f);
        assertEquals(60, activity.points);
    }

    @Test
    public void resultShowsWhenTheNextPieceFitsNowhere() {
        // Only 24 is free; the 1 fills it without a merge, so the points stay 40 and the next
        // piece has no place.
        fillBoardExcept(24);
        activity.points = 40;
        piece(1, 1, 0);
        assertTrue(drop(24));
        Dialog result = activity.popupDialog;
        assertTrue(result.isShowing());
        assertEquals("40", ((TextView) result.findViewById(R.id.resultPoints)).getText().toString());
        assertEquals(View.INVISIBLE, activity.pieceView.getVisibility());
    }

    @Test
    public void singleHolesEndTheGameOnlyForATwoCellPiece() {
        // The holes at 0 and 24 are not adjacent, so a single cell fits but a two-cell piece does
        // not.
        fillBoardExcept(0, 24);
        activity.gameMode = 1;
        // refreshGame runs the end check directly, without a drop.
        activity.refreshGame();
        assertNull(activity.popupDialog);
        activity.gameMode = 2;
        activity.refreshGame();
        assertTrue(activity.popupDialog.isShowing());
    }

    @Test
    public void rotateHintShowsOnceAndIsKept() {
        piece(2, 1, 2);
        // With 0, the touch below must open the hint and hide the piece.
        activity.boardTouchState = 0;
        touch(activity.pieceView, MotionEvent.ACTION_DOWN, 1, 1);
        Dialog hint = activity.popupDialog;
        assertTrue(hint.isShowing());
        assertEquals(View.INVISIBLE, activity.pieceView.getVisibility());
        clickInDialog(R.id.okBtn);
        assertFalse(hint.isShowing());
        assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
        assertTrue(drop(0));
        // After the drop, the preferences hold 2 under the hint key, and a new activity reading
        // that must show no hint.
        assertEquals(2, settings().getInt(ProcessActivity.hintPrefKey, 0));

        activity = Robolectric.setupActivity(ProcessActivity.class);
        activity.gameMode = 2;
        touch(activity.pieceView, MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(activity.popupDialog);
    }

    private void menu(int button) {
        // Each menu button must also close the menu dialog, which this helper asserts.
        activity.findViewById(R.id.menuBtn).performClick();
        clickInDialog(button);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuResumesRestartsLeavesAndCloses() {
        put(0, 3);
        menu(R.id.dialogClose);
        menu(R.id.resumeBtn);
        assertEquals(3, valueAt(0));
        menu(R.id.newGameBtn);
        assertEquals(0, valueAt(0));
        assertFalse(activity.isFinishing());
        menu(R.id.mainMenuBtn);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The previous activity is finishing, so exit is tried on a fresh one.
        activity = Robolectric.setupActivity(ProcessActivity.class);
        menu(R.id.exitBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restartShowsTheAdThenStartsANewGame() {
        put(0, 3);
        // changePoints is given the display, so the shown points start at 90 and the reset to 0 is
        // visible.
        activity.changePoints(90, activity.pointsDisplay);
        activity.removeMode = 2;
        // Showing the rewarded video first clears Chartboost's ready flag, so hasRewardedVideo can
        // only be true afterwards if restarting cached a new one.
        Chartboost.showRewardedVideo("Default");
        activity.findViewById(R.id.restartBtn).performClick();
        assertEquals(0, valueAt(0));
        assertEquals("0", activity.pointsDisplay.getText().toString());
        assertEquals(0, activity.removeMode);
        // The closed ad loaded the next one, with a new video.
        assertTrue(activity.interstitial.isLoaded());
        assertTrue(Chartboost.hasRewardedVideo(ProcessActivity.videoLocation));
        assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
    }

    @Test
    public void soundToggleStoresTheSettingAndPlaysWhenTurnedOn() {
        View toggle = activity.findViewById(R.id.toggleSoundProcess);
        toggle.performClick();
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertFalse(settings().getBoolean(MainActivity.soundPrefKey, true));
        assertNull(activity.player);
        toggle.performClick();
        assertTrue(settings().getBoolean(MainActivity.soundPrefKey, false));
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void resultPopupRatesSavesAPictureStartsAgainAndCloses() {
        // With the board full, refreshGame must open the result popup.
        fillBoardExcept();
        activity.refreshGame();
        clickInDialog(R.id.rateBtn);
        assertEquals("market://details?id=com.pelvelor.games.unitBlocks", shadowOf(activity).getNextStartedActivity().getDataString());
        clickInDialog(R.id.savePictureBtn);
        // The picture must be one non-empty file in the app's external pictures folder, and its
        // path must have been passed to the media scanner.
        File[] pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pictures[0].getPath()));
        clickInDialog(R.id.dialogClose);
        // Closing the result must set popupDialog back to null.
        assertNull(activity.popupDialog);

        activity.refreshGame();
        Dialog second = activity.popupDialog;
        // New game from the result must dismiss it, empty the board and show a piece.
        clickInDialog(R.id.newGameBtn);
        assertFalse(second.isShowing());
        assertEquals(View.VISIBLE, activity.pieceView.getVisibility());
        assertEquals(0, valueAt(0));
    }

    private Dialog openTools() {
        activity.findViewById(R.id.toolsBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String notice() {
        // noticeText is looked up in the latest dialog, which must be the notice just opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.noticeText)).getText().toString();
    }

    /**
     * Taps the board over a cell through a window that sits below a 50-pixel status bar, as the
     * player does after choosing and using a tool.
     */
    private void touchCell(int index) {
        int size = ProcessActivity.cellSize;
        int[] board = new int[2];
        activity.board.getLocationInWindow(board);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are the cell's centre in window terms plus 50 on y: index 7 (column 2,
            // row 1) gives board[0] + 2.5 × size and board[1] + 1.5 × size + 50.
            MotionEvent event = MotionEvent.obtain(now, now, action, board[0] + (index % 5) * size + size / 2f,
                    board[1] + (index / 5) * size + size / 2f + 50, 0);
            // offsetLocation moves only the view coordinates back by 50, so getY is in window
            // terms while getRawY stays 50 pixels lower, as on a screen below a status bar.
            event.offsetLocation(0, -50);
            // Sent through the decor view, both events reach the board as the window's own touches
            // do.
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
        }
    }

    @Test
    public void choosingAToolNeedsTheCoins() {
        activity.coins = 150;
        Dialog tools = openTools();
        // With 150 coins the row tool is refused: the dialog stays open and nothing unlocks, but a
        // player is created for a sound.
        tools.findViewById(R.id.rowToolBtn).performClick();
        assertTrue(tools.isShowing());
        assertEquals(0, activity.unlockedLevel);
        assertNotNull(activity.player);
        // The cell tool costs no more than 150, so choosing it closes the dialog and unlocks level
        // 1.
        tools.findViewById(R.id.cellToolBtn).performClick();
        assertFalse(tools.isShowing());
        assertEquals(1, activity.unlockedLevel);
    }

    @Test
    public void usingAToolNeedsThePoints() {
        activity.unlockedLevel = 3;
        activity.points = 60;
        Dialog tools = openTools();
        tools.findViewById(R.id.useToolBtn).performClick();
        assertEquals("Not enough points", notice());
        // OK closes the notice only; the tools dialog must still be open.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertTrue(tools.isShowing());
        assertEquals(0, activity.removeMode);
        activity.points = 160;
        tools.findViewById(R.id.useToolBtn).performClick();
        assertFalse(tools.isShowing());
        assertEquals(3, activity.removeMode);
        // Using the level-3 tool takes 100 points: 160 leaves 60.
        assertEquals("60", activity.pointsDisplay.getText().toString());
    }

    @Test
    public void boardTouchRemovesACellARowOrAColumn() {
        fillBoardExcept();
        activity.points = 1000;
        activity.removeMode = 1;
        touchCell(7);
        assertEquals(0, activity.values[1][2]);
        assertEquals("", activity.cells[1][2].view.getText().toString());
        // Removing one cell costs 100: 1000 becomes 900, and removeMode goes back to 0.
        assertEquals(900, activity.points);
        assertEquals(0, activity.removeMode);

        activity.removeMode = 1;
        touchCell(7);
        assertEquals("That cell is empty", notice());
        // An empty cell gives a notice and leaves removeMode at 1.
        assertEquals(1, activity.removeMode);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogClose).performClick();

        activity.removeMode = 2;
        // 16 is in row 3, so mode 2 clears that row; row 2 keeps its 4 at column 0.
        touchCell(16);
        for (int column = 0; column < 5; column++)
            assertEquals(0, activity.values[3][column]);
        assertEquals(4, activity.values[2][0]);
        activity.removeMode = 3;
        // 4 is column 4 of row 0, so mode 3 clears column 4.
        touchCell(4);
        for (int row = 0; row < 5; row++)
            assertEquals(0, activity.values[row][4]);
        // The row and the column together took 400: 900 became 500.
        assertEquals(500, activity.points);
        assertEquals("500", activity.pointsDisplay.getText().toString());
    }

    @Test
    public void videoGivesCoinsOnceThenIsRefused() {
        Dialog tools = openTools();
        TextView video = tools.findViewById(R.id.videoBtn);
        // Full alpha marks the video as available before the first click.
        assertEquals(1f, video.getAlpha(), 0f);
        video.performClick();
        assertEquals(200, activity.coins);
        assertEquals("200", activity.coinsDisplay.getText().toString());
        assertEquals(200, settings().getInt(ProcessActivity.coinsPrefKey, 0));
        // After one reward the button must be dimmed.
        assertTrue(video.getAlpha() < 1f);
        // Clearing player lets the test see that the refused click still plays a sound.
        activity.player = null;
        video.performClick();
        assertEquals(200, activity.coins);
        assertNotNull(activity.player);
    }
}
