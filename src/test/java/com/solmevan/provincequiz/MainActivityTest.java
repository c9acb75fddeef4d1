/*
 * Drives the launcher activity under Robolectric and checks its screens against the shared static
 * game state in AnimalCrossword and the database file that DatabaseHander copies. Each test builds
 * a fresh MainActivity through start(), then presses views or back and reads what was started,
 * shown or stored. The back tests depend on call order: the rating choice persists, so later
 * presses in the same test see a different dialog.
 */
package com.solmevan.provincequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void firstStartCopiesTheDatabaseAndLoadsLevelOne() {
		// The statics are zeroed first so that the values asserted after start() can only come
		// from its own startup work.
		AnimalCrossword.CauHienTai = 0;
		AnimalCrossword.SoDiem = 0;
		AnimalCrossword.lBatChu = new ArrayList<BatChu>();
		// This wrapper serves the system assets, so the database asset cannot be found and
		// createDatabase fails with an Error. The check that follows proves that no database file
		// exists before the activity runs, including none left by that failed copy.
		ContextWrapper withoutTheAsset = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		assertThrows(Error.class, () -> new DatabaseHander(withoutTheAsset).createDatabase());
		assertFalse(new File(DatabaseHander.DATABASE_PATH + "BatChu.db").exists());

		MainActivity main = start();

		assertTrue(new File(DatabaseHander.DATABASE_PATH + "BatChu.db").exists());
		assertEquals(1, AnimalCrossword.CauHienTai);
		// A fresh install starts at level 1 with 50 points and loads all 73 questions.
		assertEquals(50, AnimalCrossword.SoDiem);
		assertEquals(73, AnimalCrossword.lBatChu.size());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnPlay).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnMore).getVisibility());
	}

	@Test
	public void moreOpensTheStorePage() {
		MainActivity main = start();
		main.findViewById(R.id.btnMore).performClick();

		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("play.google.com", intent.getData().getHost());
	}

	@Test
	public void backOffersRatingUntilRatedThenThePlainExitDialog() {
		MainActivity main = start();
		// The first back press shows the rating dialog. Cancel only dismisses it and does not
		// finish the activity.
		main.onBackPressed();
		Dialog rating = ShadowDialog.getLatestDialog();
		rating.findViewById(R.id.bt_cancel).performClick();
		assertFalse(rating.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		// Rate stores the "rating_dialog" flag and opens the store page, whose query names this
		// app's package.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_rate).performClick();
		assertTrue(main.readBackPressState("rating_dialog"));
		assertEquals("id=com.solmevan.provincequiz",
				shadowOf(main).getNextStartedActivity().getData().getQuery());

		main.onBackPressed();
		// Once rated, back shows the plain exit dialog, which has no rate button. Its cancel and
		// exit buttons behave as they do in the rating dialog.
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNull(exit.findViewById(R.id.bt_rate));
		exit.findViewById(R.id.bt_cancel).performClick();
		assertFalse(exit.isShowing());
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitInTheRatingDialogFinishes() {
		MainActivity main = start();
		main.onBackPressed();
		// Exit finishes the activity straight from the rating dialog, without rating first.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
		assertTrue(main.isFinishing());
	}
}
