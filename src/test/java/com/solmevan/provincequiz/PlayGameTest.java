/*
 * Drives the quiz end to end under Robolectric. Each test starts MainActivity, presses Play and
 * builds PlayGame from the Intent it started, then taps hint tiles and answer slots and checks
 * labels, sounds, dialogs and saved progress. Progress sits in the static
 * AnimalCrossword.CauHienTai and SoDiem, which DatabaseHander writes and reads back, so helpers
 * zero those fields around each save and read so that every check comes from storage. Delayed
 * steps, such as the dialog three seconds after a right answer, are reached by advancing the main
 * looper's clock with after().
 */
package com.solmevan.provincequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void hostKnowsTheSounds() {
		// Gives every data source a default MediaInfo, so the shadowed MediaPlayers the game sets
		// up can prepare and play, and tests can check isPlaying on them.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Starts the app and presses Play. */
	private PlayGame play() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnPlay).performClick();
		return next(main);
	}

	/** Saves a level and a score the way the game does, then starts the app, which reads them back. */
	private PlayGame playFrom(int level, int score) throws IOException {
		DatabaseHander data = new DatabaseHander(app);
		data.createDatabase();
		AnimalCrossword.CauHienTai = level;
		AnimalCrossword.SoDiem = score;
		data.updateDiem();
		// Zeroing the statics after the write means the level and score PlayGame shows must have
		// been read back from the database on startup.
		AnimalCrossword.CauHienTai = 0;
		AnimalCrossword.SoDiem = 0;
		return play();
	}

	private PlayGame next(android.app.Activity from) {
		// Takes the Intent the given activity last started, so the caller must have triggered a
		// start first.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(PlayGame.class, intent).setup().get();
	}

	private static String text(PlayGame game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * Rows are read in order, first row before second, so index 0 is the leftmost view of the top
	 * row. The cast to T is unchecked, so a wrong type only fails where an element is used.
	 */
	private static <T extends View> List<T> children(PlayGame game, int... rows) {
		List<T> views = new ArrayList<T>();
		for (int row : rows) {
			LinearLayout layout = (LinearLayout) game.findViewById(row);
			for (int i = 0; i < layout.getChildCount(); i++)
				views.add((T) layout.getChildAt(i));
		}
		return views;
	}

	private static List<ButtonDapAn> slots(PlayGame game) {
		return children(game, R.id.layoutDapAnDongMot, R.id.layoutDapAnDongHai);
	}

	private static List<ButtonGoiY> tiles(PlayGame game) {
		return children(game, R.id.layoutGoiYDongMot, R.id.layoutGoiYDongHai);
	}

	/**
	 * Hidden tiles are skipped, so a letter already placed is not picked again and a repeated
	 * letter goes to the next unused tile.
	 */
	private static ButtonGoiY tile(PlayGame game, char letter) {
		for (ButtonGoiY tile : tiles(game))
			if (tile.KiTu.equals(letter + "") && tile.btnNut.getVisibility() == View.VISIBLE)
				return tile;
		throw new AssertionError("no hint tile " + letter);
	}

	private static void spell(PlayGame game, String word) {
		for (char letter : word.toCharArray())
			tile(game, letter).performClick();
	}

	/**
	 * Id is a string, so it is parsed before matching CauHienTai; this lets a test spell whatever
	 * level it has reached.
	 */
	private static String answer() {
		for (BatChu question : AnimalCrossword.lBatChu)
			if (Integer.parseInt(question.Id) == AnimalCrossword.CauHienTai)
				return question.DapAn;
		throw new AssertionError("no question " + AnimalCrossword.CauHienTai);
	}

	/**
	 * Runs tasks that fall due in the given virtual time and returns the latest dialog, or null if
	 * none was shown. Calls add up: after(2900) then after(100) reaches the three-second mark.
	 */
	private static Dialog after(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return ShadowDialog.getLatestDialog();
	}

	private void assertSaved(int level, int score) {
		// Clearing the statics first makes the asserted values come from getCurrentQuestion's read
		// of storage.
		AnimalCrossword.CauHienTai = 0;
		AnimalCrossword.SoDiem = 0;
		new DatabaseHander(app).getCurrentQuestion(app);
		assertEquals(level, AnimalCrossword.CauHienTai);
		assertEquals(score, AnimalCrossword.SoDiem);
	}

	@Test
	public void playShowsTheFirstLevel() {
		PlayGame game = play();

		assertEquals("Level 1", text(game, R.id.txtCau));
		assertEquals("50", text(game, R.id.txtDiem));
		assertEquals(5, slots(game).size());
		assertEquals(16, tiles(game).size());
		StringBuilder letters = new StringBuilder();
		for (ButtonGoiY tile : tiles(game))
			letters.append(tile.KiTu);
		// deleteCharAt throws when indexOf returns -1, so this loop checks that the tiles hold
		// each letter of HANOI at least as often as it occurs.
		for (char letter : "HANOI".toCharArray())
			letters.deleteCharAt(letters.indexOf(letter + ""));
		ImageView picture = (ImageView) game.findViewById(R.id.imgCauHoi);
		assertEquals(R.drawable.ahanoi, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hintFillsTheFirstEmptySlotAndASlotGivesItBack() {
		PlayGame game = play();
		ButtonGoiY h = tile(game, 'H');
		h.performClick();
		tile(game, 'A').performClick();
		List<ButtonDapAn> slots = slots(game);
		assertEquals("HA", slots.get(0).GetText() + slots.get(1).GetText());
		assertEquals(View.GONE, h.btnNut.getVisibility());
		assertTrue(game.player.isPlaying());

		// Emptying a slot shows its tile again; the next tile fills this first empty slot, not the
		// slot after the last filled one.
		slots.get(0).performClick();
		assertEquals("", slots.get(0).GetText());
		assertEquals(View.VISIBLE, h.btnNut.getVisibility());
		tile(game, 'N').performClick();
		assertEquals("N", slots.get(0).GetText());
	}

	@Test
	public void rightAnswerWinsAndNextReplayHomeFollow() {
		PlayGame game = play();
		spell(game, "HANOI");
		assertTrue(game.playerCorrect.isPlaying());
		// No dialog at 2900 ms; it appears once three seconds have passed, by which time level 2
		// and 50 + 10 = 60 points are saved.
		assertNull(after(2900));
		Dialog win = after(100);
		assertSaved(2, 60);

		win.findViewById(R.id.btnReplay).performClick();
		after(500);
		assertSaved(1, 50);
		game = next(game);
		assertEquals("Level 1", text(game, R.id.txtCau));

		spell(game, answer());
		after(3000).findViewById(R.id.btnNext).performClick();
		game = next(game);
		assertEquals("Level 2", text(game, R.id.txtCau));
		assertEquals("60", text(game, R.id.txtDiem));

		spell(game, answer());
		after(3000).findViewById(R.id.btnHome).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void wrongAnswerTurnsTheLettersWhite() {
		PlayGame game = play();
		// Placing a non-H letter first means the word cannot be HANOI. Tapping every tile then
		// fills the remaining slots, and extra taps leave each slot one letter long, as checked
		// below.
		for (ButtonGoiY tile : tiles(game))
			if (!tile.KiTu.equals("H")) {
				tile.performClick();
				break;
			}
		for (ButtonGoiY tile : tiles(game))
			tile.performClick();

		assertTrue(game.playerWrong.isPlaying());
		for (ButtonDapAn slot : slots(game)) {
			assertEquals(1, slot.GetText().length());
			assertEquals(Color.WHITE, slot.txt.getCurrentTextColor());
		}
		assertNull(after(3000));
	}

	@Test
	public void helpCostsTenPointsAndShowsTheTappedSlotsLetter() throws IOException {
		PlayGame game = playFrom(1, 5);
		game.findViewById(R.id.btnHelp).performClick();
		// With 5 points, below the 10 that help costs, only a toast appears.
		assertEquals(game.getString(R.string.not_enough_to_use_help), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		game = playFrom(1, 50);
		game.findViewById(R.id.btnHelp).performClick();
		// Declining help leaves slots behaving normally, so tapping the empty third slot shows
		// nothing.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_no).performClick();
		ButtonDapAn slot = slots(game).get(2);
		slot.performClick();
		assertEquals("", slot.GetText());

		game.findViewById(R.id.btnHelp).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
		// After accepting, the tapped slot shows its letter of HANOI in red and 50 - 10 = 40
		// points are shown and saved.
		slot.performClick();
		assertEquals("N", slot.GetText());
		assertEquals(Color.RED, slot.txt.getCurrentTextColor());
		assertEquals("40", text(game, R.id.txtDiem));
		assertSaved(1, 40);

		// A fills the first empty slot, index 0; help there swaps in H and gives tile A back.
		ButtonGoiY a = tile(game, 'A');
		a.performClick();
		game.findViewById(R.id.btnHelp).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
		slots(game).get(0).performClick();
		assertEquals("H", slots(game).get(0).GetText());
		assertEquals(View.VISIBLE, a.btnNut.getVisibility());
		// Filling slots 1, 3 and 4 completes HANOI. The second help cut the score to 30, so the
		// win's ten points leave 40.
		spell(game, "AOI");
		after(3000);
		assertSaved(2, 40);
	}

	@Test
	public void lastLevelShowsTheVictoryDialog() throws IOException {
		PlayGame game = playFrom(73, 50);
		spell(game, "NGHEAN");
		Dialog victory = after(3000);
		// The dialog after level 73 has no Next button.
		assertNull(victory.findViewById(R.id.btnNext));
		victory.findViewById(R.id.btnReplay).performClick();
		assertSaved(1, 50);
		assertEquals("Level 1", text(next(game), R.id.txtCau));

		game = playFrom(73, 50);
		spell(game, "NGHEAN");
		after(3000).findViewById(R.id.btnHome).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void quitFinishesTheGame() {
		PlayGame game = play();
		game.findViewById(R.id.btnQuit).performClick();
		assertTrue(game.isFinishing());

		game = play();
		spell(game, "HANOI");
		game.findViewById(R.id.btnQuit).performClick();
		// Quitting before the three-second delay ends leaves no dialog and the save at level 1
		// with 50 points.
		assertNull(after(3000));
		assertSaved(1, 50);
	}

	@Test
	public void aNewStartResumesTheSavedLevel() throws IOException {
		PlayGame game = playFrom(60, 70);
		assertEquals("Level 60", text(game, R.id.txtCau));
		assertEquals("70", text(game, R.id.txtDiem));
		// The level 60 answer takes 12 slots, split 8 on the first row and 4 on the second.
		assertEquals(8, children(game, R.id.layoutDapAnDongMot).size());
		assertEquals(4, children(game, R.id.layoutDapAnDongHai).size());
	}
}
