/*
 * Plays MainActivity under Robolectric the way a player would. open starts a level from its "one"
 * and "two" extras, tap sends a press to a cell's centre, press clicks a button of the latest
 * dialog, menu and answer drive the options menu and alert dialogs, and drawn reads what the board
 * paints in a given colour. Every helper that clicks then idles the main looper, so posted work is
 * done before a test asserts. The "num" and "data" preferences are seeded or read directly to set
 * settings and check records and save flags, and game keeps the last controller so a test can
 * cycle its lifecycle.
 */
package com.ixrazo.kssdnufdxw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrazo.kssdnufdxw.game.view.ShuDuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The game screen, played through MainActivity and its board as a player would. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    /** Puzzle 1 (level 1-1) solved, row by row. */
    private static final String SOLVED = "761934825354628197928157634219546378483279516576381942195762483832495761647813259";
    /**
     * Item ids as MainActivity's options menu is taken to number them, counting up from Menu.FIRST
     * + 1.
     */
    private static final int BACK = Menu.FIRST + 1, SAVE = Menu.FIRST + 2, EXIT = Menu.FIRST + 3,
            RESTORE = Menu.FIRST + 4, SETTINGS = Menu.FIRST + 5;
    private final SharedPreferences num = RuntimeEnvironment.getApplication().getSharedPreferences("num", Context.MODE_PRIVATE),
            data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    /**
     * Replaced by each open; calling pause, stop, restart, start and resume on it makes
     * MainActivity read its settings again.
     */
    private ActivityController<MainActivity> game;

    private MainActivity open(int one, int two) {
        // The tests rely on setup leaving the board laid out, so height is non-zero before any
        // tap.
        game = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("one", one).putExtra("two", two)).setup();
        return game.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ShuDuView board, int x, int y) {
        // Cell centres keep the view's division inside the cell: with height 120, cell (3, 0) is
        // touched at (420, 60), giving 3 and 0.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (x + 0.5f) * board.height, (y + 0.5f) * board.height, 0));
    }

    /** Presses a view of the dialog shown last: the keypad, or the win or fail dialog. */
    private static void press(int id) {
        // After a tap this is the keypad; after a key that ends the game it is the win or fail
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static void enter(ShuDuView board, int x, int y, int key) {
        tap(board, x, y);
        press(key);
    }

    private static String shown(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void menu(MainActivity main, int item) {
        shadowOf(main).clickMenuItem(item);
        idle();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** What the board draws in the colour, as "text@column,row" of the cell it stands in. */
    private static HashSet<String> drawn(ShuDuView board, int colorId) {
        int color = board.getResources().getColor(colorId);
        List<String> texts = new ArrayList<>();
        // The subclass overrides the drawText overload ShuDuView calls, and the bitmap needs the
        // board's non-zero size. Centred text puts x within its cell's column and every baseline
        // lies inside its cell, so the score's baseline at 10 * height gives row 10.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == color)
                    texts.add(text + "@" + (int) (x / board.height) + "," + (int) (y / board.height));
            }
        });
        // A set, since only which texts stand where is compared.
        return new HashSet<>(texts);
    }

    @Test
    public void openingALevelShowsItsPuzzle() {
        String puzzle107 = "009000064400000000100360072004600009000903000200005400920057008000000005340000600";
        HashSet<String> clues = new HashSet<>();
        // Index i is column i % 9, row i / 9, so the 9 at index 2 is expected as "9@2,0".
        for (int i = 0; i < 81; i++)
            if (puzzle107.charAt(i) != '0')
                clues.add(puzzle107.charAt(i) + "@" + i % 9 + "," + i / 9);
        // Equality rather than containment: nothing but the clues may use shu_has.
        assertEquals(clues, drawn(open(2, 7).shudu, R.color.shu_has));
    }

    @Test
    public void playPutsFitsRefusesClashesAtACostKeepsCluesAndClears() {
        ShuDuView board = open(1, 1).shudu;
        // A refused 6 leaves the cell empty and costs 50, so 950 is drawn in cell (2, 10).
        enter(board, 0, 0, R.id.keypad_6);
        assertEquals(0, board.game.getTile(0, 0));
        assertTrue(drawn(board, R.color.shu_sco2).contains("950@2,10"));
        enter(board, 0, 0, R.id.keypad_7);
        assertTrue(drawn(board, R.color.shu_ke1).contains("7@0,0"));
        // (1, 0) holds a clue: the tap moves the selection but opens no keypad, so the latest
        // dialog is still the keypad the 7 closed.
        tap(board, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, board.sx);
        enter(board, 0, 0, R.id.keypad_c);
        assertEquals(0, board.game.getTile(0, 0));
    }

    @Test
    public void notesMarkAndUnmarkACandidate() {
        ShuDuView board = open(1, 1).shudu;
        tap(board, 3, 0);
        // set switches to notes, and the dialog stays open for the next key.
        press(R.id.set);
        assertEquals("笔记", shown(R.id.key));
        press(R.id.keypad_5);
        assertEquals(new HashSet<>(Arrays.asList("5@3,0")), drawn(board, R.color.shu_ke2));
        // The same digit again unmarks it, leaving -1 in slot 4.
        press(R.id.keypad_5);
        assertEquals(-1, board.game.getMemory(3, 0, 4));
    }

    @Test
    public void hintsFollowTheWaySetAlsoAfterTheSettingsScreen() {
        // Written before open, since the board reads way when it is built.
        data.edit().putInt("way", 3).commit();
        MainActivity main = open(1, 1);
        // Hints appear both in the selected (0, 0) and in (8, 0), since way 3 covers every empty
        // cell.
        assertTrue(drawn(main.shudu, R.color.shu_hi).containsAll(Arrays.asList("4@0,0", "7@0,0", "9@0,0", "5@8,0", "9@8,0")));
        int[] ways = {R.id.no, R.id.fa};
        for (int way : ways) {
            menu(main, SETTINGS);
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            settings.findViewById(way).performClick();
            // Coming back from the settings screen through this cycle is what makes MainActivity
            // read the new way.
            game.pause().stop().restart().start().resume();
            // no turns hints off; fa shows them only in the selected cell (0, 0).
            assertEquals(way == R.id.no ? new HashSet<String>() : new HashSet<>(Arrays.asList("4@0,0", "7@0,0", "9@0,0")),
                    drawn(main.shudu, R.color.shu_hi));
        }
    }

    private static void win(ShuDuView board, int refused) {
        // Cells 1 to 80 go straight into game, skipping the keypad and the score, so only (0, 0)
        // is left for the keypad.
        for (int i = 1; i < 81; i++)
            board.game.setTileIfValid(i % 9, i / 9, SOLVED.charAt(i) - '0');
        for (int i = 0; i < refused; i++)
            enter(board, 0, 0, R.id.keypad_6);
        // The 7 fills the last cell, so put opens the win dialog.
        enter(board, 0, 0, R.id.keypad_7);
    }

    @Test
    public void winningShowsScoreStarsAndTheLargerRecordThenReplaysOrGoesOn() {
        MainActivity main = open(1, 1);
        win(main.shudu, 1);
        // y is this win's score and wbest the record; 950 earns 4 stars.
        assertEquals("950", shown(R.id.y));
        assertEquals("950", shown(R.id.wbest));
        assertEquals(4, ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar1)).getRating(), 0);
        // r restarts: the keypad's 7 and the directly entered (2, 1) are empty again, the score is
        // back at 1000 and have1 is still 0.
        press(R.id.r);
        assertEquals(0, main.shudu.game.getTile(0, 0));
        assertEquals(0, main.shudu.game.getTile(2, 1));
        assertEquals(1000, main.shudu.num);
        assertEquals(0, num.getInt("have1", -1));
        win(main.shudu, 2);
        assertEquals("900", shown(R.id.y));
        // The second win scores 900, but the record keeps the larger 950.
        assertEquals("950", shown(R.id.wbest));
        // b goes on to level 1-2 and closes this screen.
        press(R.id.b);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("one", 0));
        assertEquals(2, next.getIntExtra("two", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void failingShowsTheRecordThatSavingAnotherLevelLeaves() {
        // A record for level 1-10 stored before any save.
        num.edit().putInt("best-10", 700).commit();
        MainActivity first = open(1, 1);
        enter(first.shudu, 0, 0, R.id.keypad_7);
        // Saving level 1-1 has to leave the 1-10 record alone.
        menu(first, SAVE);
        ShuDuView board = open(1, 10).shudu;
        // Twenty refused 7s take 1000 to 0 and open the fail dialog, which shows the 700.
        for (int i = 0; i < 20; i++)
            enter(board, 0, 0, R.id.keypad_7);
        assertEquals("700", shown(R.id.best));
        press(R.id.r);
        assertEquals(1000, board.num);
    }

    @Test
    public void aSavedGameResumesBoardNotesSelectionAndScore() {
        MainActivity main = open(1, 1);
        enter(main.shudu, 0, 0, R.id.keypad_6);
        enter(main.shudu, 0, 0, R.id.keypad_7);
        tap(main.shudu, 3, 0);
        press(R.id.set);
        press(R.id.keypad_5);
        menu(main, SAVE);
        // A new screen for the same level picks up the save.
        MainActivity again = open(1, 1);
        assertEquals(7, again.shudu.game.getTile(0, 0));
        assertEquals(5, again.shudu.game.getMemory(3, 0, 4));
        assertEquals(3, again.shudu.sx);
        assertEquals(950, again.shudu.num);
        // After the clear, RESTORE brings the saved 7 back.
        enter(again.shudu, 0, 0, R.id.keypad_c);
        menu(again, RESTORE);
        assertEquals(7, again.shudu.game.getTile(0, 0));
    }

    @Test
    public void backAsksToSaveAndCloseReplayOrCancel() {
        MainActivity main = open(1, 1);
        enter(main.shudu, 0, 0, R.id.keypad_4);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // NEGATIVE cancels: the dialog closes and the screen stays.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || main.isFinishing());
        menu(main, BACK);
        // NEUTRAL starts the level again without saving: (0, 0) is empty and have1 is still 0.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, main.shudu.game.getTile(0, 0));
        assertEquals(0, num.getInt("have1", -1));
        enter(main.shudu, 5, 0, R.id.keypad_4);
        assertEquals(4, main.shudu.game.getTile(5, 0));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // POSITIVE saves, setting have1 to 1, and closes.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, num.getInt("have1", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitSavesWhenSetAndClosesTheLevelPagesAndTheMenu() {
        // With next set, EXIT saves before it closes.
        data.edit().putInt("next", 1).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        FirstActivity second = Robolectric.buildActivity(FirstActivity.class).setup().get();
        MainActivity main = open(1, 1);
        menu(main, EXIT);
        assertEquals(1, num.getInt("have1", 0));
        // Screens opened earlier close along with the game.
        assertTrue(main.isFinishing() && start.isFinishing() && first.isFinishing() && second.isFinishing());
    }

    @Test
    public void lightKeepsTheScreenOnUntilTurnedOff() {
        data.edit().putInt("light", 1).commit();
        MainActivity main = open(1, 1);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        data.edit().putInt("light", 0).commit();
        // Once light is turned off, this lifecycle cycle clears the flag.
        game.pause().stop().restart().start().resume();
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
