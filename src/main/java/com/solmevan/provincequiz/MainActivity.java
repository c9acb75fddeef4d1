/*
 * Start screen of the quiz: onCreate prepares the database and loads the saved progress and
 * question list into AnimalCrossword statics before the play button opens PlayGame. Back presses
 * are counted and stored in a private preferences file, and a stored flag picks between two exit
 * dialogs. The first also offers rating until its rate button is pressed, and after that a plain
 * confirm-exit dialog is shown. The rating and more buttons open store listings through
 * ACTION_VIEW.
 */
package com.solmevan.provincequiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solmevan.quizads.Constant;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity {

	/**
	 * The application settings
	 */
	public static final String MY_PREFS_NAME_EXIT_PROVINCE = "MyPrefsExitProvince";
	LinearLayout btnPlay;
	LinearLayout btMore;

	// gg ads
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window title is removed before setContentView, as requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		btnPlay = findViewById(R.id.btnPlay);
		btMore = findViewById(R.id.btnMore);
		btnPlay.setOnClickListener(btn_Click);
		btMore.setOnClickListener(btn_Clickmore);

		// createDatabase must run first so the file exists, and getCurrentQuestion must precede
		// getAllQuestion because the list is filtered from CauHienTai onward; an IOException is
		// only logged.
		DatabaseHander mdata = new DatabaseHander(MainActivity.this);
		try {
			mdata.createDatabase();
			mdata.getCurrentQuestion(MainActivity.this);
			AnimalCrossword.lBatChu = mdata.getAllQuestion(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the game screen, which relies on the statics loaded in onCreate.
	 */
	LinearLayout.OnClickListener btn_Click = new LinearLayout.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent(MainActivity.this, PlayGame.class);
			startActivity(intent);

		}
	};
	/**
	 * Opens a store listing through ACTION_VIEW, handled by whatever app claims the link.
	 */
	LinearLayout.OnClickListener btn_Clickmore = new LinearLayout.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.solmevan.xemtuvitrondoi"));
			startActivity(intent);

		}
	};

	/**
	 * commit writes synchronously, so the value is stored before the method returns.
	 */
	public void saveBackPressState(String session_name, Boolean boolean1) {
		SharedPreferences.Editor editor = getSharedPreferences(
				MY_PREFS_NAME_EXIT_PROVINCE, MODE_PRIVATE).edit();
		editor.putBoolean(session_name, boolean1);
		editor.commit();
	}

	/**
	 * A key that was never saved reads as false, which is what makes the rating dialog appear on
	 * the first exit.
	 */
	public Boolean readBackPressState(String session_name) {
		SharedPreferences prefs = getSharedPreferences(
				MY_PREFS_NAME_EXIT_PROVINCE, MODE_PRIVATE);
		Boolean state = false;

		if (prefs != null) {
			state = prefs.getBoolean(session_name, false);
		}

		return state;
	}

	// save number back press
	public void saveNumberBackPress(String session_name, int state) {
		SharedPreferences.Editor editor = getSharedPreferences(
				MY_PREFS_NAME_EXIT_PROVINCE, MODE_PRIVATE).edit();
		editor.putInt(session_name, state);
		editor.commit();
	}

	// read number back press
	public int readNumberBackPress(String session_name) {
		SharedPreferences prefs = getSharedPreferences(
				MY_PREFS_NAME_EXIT_PROVINCE, MODE_PRIVATE);
		int state = 0;

		if (prefs != null) {
			state = prefs.getInt(session_name, 0);
		}

		return state;
	}

	@Override
	public void onBackPressed() {
		// The counter lives in a shared static and is stored under back_press after each
		// increment.
		Constant.NUMBER_BACK_PRESS++;
		saveNumberBackPress("back_press", Constant.NUMBER_BACK_PRESS);
		readNumberBackPress("back_press");
		// the rating dialog is offered until the user has chosen to rate
		if (!readBackPressState("rating_dialog")) {
			showRatingExitDialog();
		} else {
			showExitQuestionDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Offers three choices. Exit closes the dialog and finishes the activity. Rate stores the
	 * rating flag, so later back presses get showExitQuestionDialog, and then opens the store page
	 * without finishing. Cancel only closes the dialog.
	 */
	public void showRatingExitDialog() {
		final Dialog exit_dialog = new Dialog(this, R.style.DialogTheme);
		exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exit_dialog.setContentView(R.layout.main_exit_dialog);
		Button bt_cancel = exit_dialog.findViewById(R.id.bt_cancel);
		Button bt_exit = exit_dialog.findViewById(R.id.bt_exit);
		Button bt_rate = exit_dialog.findViewById(R.id.bt_rate);

		bt_exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (exit_dialog != null) {
					exit_dialog.cancel();
					exit_dialog.dismiss();
				}
				finish();
			}
		});

		bt_rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveBackPressState("rating_dialog", true);
				if (exit_dialog != null) {
					exit_dialog.cancel();
					exit_dialog.dismiss();
				}
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.solmevan.provincequiz"));
				startActivity(intent);
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (exit_dialog != null) {
					exit_dialog.cancel();
					exit_dialog.dismiss();
				}
			}
		});
		exit_dialog.show();
	}

	/**
	 * Uses the same dialog frame with the main_exit_dialog_final layout and only exit and cancel,
	 * so once the rating flag is set no rate prompt appears again.
	 */
	public void showExitQuestionDialog() {
		final Dialog exit_dialog = new Dialog(this, R.style.DialogTheme);
		exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exit_dialog.setContentView(R.layout.main_exit_dialog_final);
		Button bt_cancel = exit_dialog.findViewById(R.id.bt_cancel);
		Button bt_exit = exit_dialog.findViewById(R.id.bt_exit);

		bt_exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (exit_dialog != null) {
					exit_dialog.cancel();
					exit_dialog.dismiss();
				}
				finish();
			}
		});

		bt_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (exit_dialog != null) {
					exit_dialog.cancel();
					exit_dialog.dismiss();
				}
			}
		});
		exit_dialog.show();
	}
}
