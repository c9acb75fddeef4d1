/*
 * Runs one level of a picture word quiz. It finds the question whose Id equals
 * AnimalCrossword.CauHienTai, shows its image, lays out one answer slot per letter and 16 letter
 * buttons, and lets the player move letters between them. Hint taps fill the first empty slot and
 * slot taps send letters back, while CheckFull counts filled slots; when it reaches the answer
 * length, CheckDapAn compares the spelled word. A right answer leads after three seconds to a
 * dialog that changes the shared score and level in AnimalCrossword, saves them through mdata and
 * restarts this activity. Click, pass and wrong sounds each have their own MediaPlayer field, and
 * a banner and an interstitial ad are loaded alongside.
 */
package com.solmevan.provincequiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevan.quizads.MyAdListene;
import com.solmevan.quizads.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayGame extends Activity {

	LinearLayout linnerDapAnDongMot, linnerDapAnDongHai;
	LinearLayout linnerGoiYDongMot, linnerGoiYDongHai;
	private ImageView imgCauHoi;
	private Button btnHelp, txtDiem, btnQuit;
	private TextView txtCau;
	/**
	 * The current answer word; its length sets how many slots exist and how many must be filled
	 * before the word is checked.
	 */
	private String DapAn = "";
	private List<ButtonDapAn> lDapAn;
	private List<ButtonGoiY> lGoiY;
	/** True once the answer is right, so the slots no longer change the board. */
	private boolean solved = false; 
	/**
	 * Armed by Yes in the help dialog and cleared by the next slot tap or by LoadGame; while set,
	 * a slot tap fills that slot with its correct letter instead of emptying it.
	 */
	private boolean CheckGoiY;
	/**
	 * Number of filled answer slots: a hint tap adds one, a slot tap that sends a letter back
	 * subtracts one, and a help fill on an empty slot adds one; reaching DapAn.length() triggers
	 * CheckDapAn.
	 */
	private int CheckFull = 0;
	private boolean checkSound = true;
	private String linkAnh = "";
	/**
	 * Each sound kind has its own player, so a click can stop and release only the previous click
	 * while a pass or wrong sound keeps playing.
	 */
	MediaPlayer player = null;
	MediaPlayer playerCorrect = null;
	MediaPlayer playerWrong = null;
	private Button btnHome, btnReplay, btnNext;
	private ImageView imgDapan;
	private AdRequest adRequest;
	private AdView adView;
	private InterstitialAd interstitialAd;
	Animation animRotate;
	private FrameLayout layoutImage;
	DatabaseHander mdata;

	/**
	 * Question images, indexed by question Id minus one, so Id 1 uses the first entry;
	 * showWinDialog reads the same table to show the image of the level just solved.
	 */
	private int[] imageIDs = { R.drawable.ahanoi, R.drawable.ajthanhhoa,
			R.drawable.akhungyen, R.drawable.allamdong, R.drawable.bacgiang,
			R.drawable.bentre, R.drawable.binhdinh, R.drawable.binhduong,
			R.drawable.binhthuan, R.drawable.bjthainguyen, R.drawable.camau,
			R.drawable.daclac, R.drawable.danang, R.drawable.dienbien,
			R.drawable.dongnai, R.drawable.dongthap, R.drawable.gialai,
			R.drawable.hagiang, R.drawable.haiduong, R.drawable.haiphong,
			R.drawable.hanam, R.drawable.hatinh, R.drawable.haugiang,
			R.drawable.hbaccan, R.drawable.hcm, R.drawable.hoabinh,
			R.drawable.hue, R.drawable.ibinhphuoc, R.drawable.jbacninh,
			R.drawable.kbaclieu, R.drawable.kcaobang, R.drawable.khanhhoa,
			R.drawable.kiengiang, R.drawable.kontum, R.drawable.laichau,
			R.drawable.langson, R.drawable.laocai, R.drawable.longan,
			R.drawable.namdinh, R.drawable.nghean, R.drawable.ninhbinh,
			R.drawable.ninhthuan, R.drawable.pcantho, R.drawable.phutho,
			R.drawable.phuyen, R.drawable.quangbinh, R.drawable.quangnam,
			R.drawable.quangngai, R.drawable.quangninh, R.drawable.quangtri,
			R.drawable.soctrang, R.drawable.vinhphuc, R.drawable.tayninh,
			R.drawable.thaibinh, R.drawable.tiengiang, R.drawable.travinh,
			R.drawable.tuyenquang, R.drawable.vinhlong, R.drawable.sonla,
			R.drawable.vungtau, R.drawable.wangiang, R.drawable.yenbai,
			R.drawable.bacgiangnew, R.drawable.bacninhnew,
			R.drawable.bentrenew, R.drawable.danangnew, R.drawable.hanoinew,
			R.drawable.huenew, R.drawable.hungyennew, R.drawable.ngheannew,
			R.drawable.quangbinhnew, R.drawable.soctrangnew,
			R.drawable.ngheannewa, R.drawable.thank, R.drawable.thank };

	/**
	 * Until the answer is right, tapping an answer slot either returns its letter to its hint
	 * button or, when help is armed, fills the slot with its correct letter.
	 */
	View.OnClickListener btnDapAn_Click = new View.OnClickListener() {
		public void onClick(View v) {
			ButtonDapAn ODapAn = (ButtonDapAn) v;
			PlayGame.this.stopPlayingSound();
			PlayGame.this.playSound(R.raw.click);
			// Slot taps stay live until solved is set, so the board stops changing during the
			// delay before the win dialog.
			if (ODapAn != null && !solved) {
				if (ODapAn.KiTu != "" && ODapAn.btnGoiY != null
						&& !CheckGoiY) {

					CheckFull--;
					ODapAn.setHienOGoiY();
				}
				// Help was armed by the Yes button in the help dialog; this tap spends the 10
				// points, saves the score and disarms help. A slot that already holds a letter
				// stays counted once, and a hint letter in it goes back to its hint button.
				if (CheckGoiY == true) {
					AnimalCrossword.SoDiem -= 10;
					mdata.updateDiem();
					txtDiem.setText(AnimalCrossword.SoDiem + "");
					if (ODapAn.KiTu == "")
						CheckFull++;
					ODapAn.setHienOGoiY();
					ODapAn.SetGoiY();
					CheckGoiY = false;
				}
				// After a letter is sent back the count drops below the length, so this check only
				// passes when a help fill completed the board.
				if (CheckFull >= DapAn.length()) {
					CheckDapAn();

				}

			}

		}
	};

	View.OnClickListener btnGoiY_Click = new View.OnClickListener() {
		public void onClick(View v) {
			ButtonGoiY oGoiY = (ButtonGoiY) v;
			PlayGame.this.stopPlayingSound();
			PlayGame.this.playSound(R.raw.click);
			// Taps are ignored while every slot is filled, including after a wrong answer, until a
			// slot tap sends a letter back and lowers CheckFull.
			if (CheckFull < DapAn.length() && oGoiY != null) {
				// Scans the slots left to right, so the letter goes into the first empty one; a
				// hint button that is already GONE places nothing.
				for (int i = 0; i < DapAn.length(); i++) {
					if (lDapAn.get(i).KiTu == ""
							&& oGoiY.btnNut.getVisibility() != View.GONE) {
						lDapAn.get(i).setDapAn(oGoiY);
						CheckFull++;
						break;
					}
				}
				// The hint button is hidden after the scan; its letter can come back to it when
				// the slot holding it is tapped.
				oGoiY.AnO();
				if (CheckFull >= DapAn.length()) {
					CheckDapAn();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which Android requires for window
		// features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_play_game);
		linnerDapAnDongMot = findViewById(R.id.layoutDapAnDongMot);
		linnerDapAnDongHai = findViewById(R.id.layoutDapAnDongHai);
		linnerGoiYDongMot = findViewById(R.id.layoutGoiYDongMot);
		linnerGoiYDongHai = findViewById(R.id.layoutGoiYDongHai);
		imgCauHoi = findViewById(R.id.imgCauHoi);
		btnHelp = findViewById(R.id.btnHelp);
		txtDiem = findViewById(R.id.txtDiem);
		txtCau = findViewById(R.id.txtCau);
		btnQuit = findViewById(R.id.btnQuit);
		layoutImage = findViewById(R.id.layoutImage);

		// The database helper is created here because later steps use it: the help tap and the
		// dialogs save the score through mdata.
		mdata = new DatabaseHander(this);
		mdata.getCurrentQuestion(this);
		animRotate = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		interstitialAd = Utils.loadInterstitialAd(this);
		LoadAd();
		btnQuit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnQuit.startAnimation(ani1);

				onBackPressed();
			}
		});
		btnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnHelp.startAnimation(ani1);
				// Help costs 10 points, so with fewer the dialog never opens and help cannot be
				// armed.
				if (AnimalCrossword.SoDiem < 10) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_enough_to_use_help), Toast.LENGTH_SHORT).show();
				} else {
					showHelpDialog();
				}
			}
		});

		animRotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		// LoadGame runs last because it fills the layouts found above and attaches the listeners
		// held in fields.
		LoadGame();

	}

	/**
	 * Builds a new help dialog on each call; Yes only arms CheckGoiY, and the 10 points are
	 * charged later by the slot tap that uses it.
	 */
	public void showHelpDialog() {
		final Dialog help_dialog = new Dialog(this, R.style.DialogTheme);
		help_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		help_dialog.setContentView(R.layout.animal_quiz_help_dialog);
		Button bt_yes = help_dialog.findViewById(R.id.bt_yes);
		Button bt_no = help_dialog.findViewById(R.id.bt_no);

		bt_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckGoiY = true;
				if (help_dialog != null) {
					help_dialog.cancel();
					help_dialog.dismiss();
				}
			}
		});

		bt_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (help_dialog != null) {
					help_dialog.cancel();
					help_dialog.dismiss();
				}
			}
		});

		help_dialog.show();
	}

	/**
	 * Returns 16 letters for the hint buttons: random fillers, with each answer letter written
	 * over a different index from 0 to 14, so index 15 is always a filler. For an answer of three
	 * letters, three distinct indexes such as 2, 9 and 4 receive them in order. The answer may
	 * have at most 15 letters, since each needs its own index and the do-while would otherwise
	 * find no unused one.
	 */
	private ArrayList<Character> TaoListGoiY(String dapAn) {
		Random r = new Random();
		ArrayList<Character> lNgauNhienBanDau = new ArrayList<Character>();

		// 16 random letters, then the answer's letters at distinct random slots
		for (int i = 0; i < 16; i++) {
			// The filler letters range from 'A' to 'X'.
			Character letter = (char) (r.nextInt(24) + 'A');
			lNgauNhienBanDau.add(letter);
		}
		int ngauNhien;
		List<Integer> lNgauNhien = new ArrayList<Integer>();
		for (char ch : dapAn.toCharArray()) {
			do {
				ngauNhien = r.nextInt(15);
			} while (lNgauNhien.contains(ngauNhien));
			lNgauNhien.add(ngauNhien);
			lNgauNhienBanDau.set(ngauNhien, ch);
		}
		return lNgauNhienBanDau;
	}

	/**
	 * Joins the slot texts in order and compares the result with DapAn by content. Both outcomes
	 * return false, and the callers here ignore the value. A wrong answer only turns the slot text
	 * white and spins the slots, leaving them filled, so the player must tap slots to send letters
	 * back.
	 */
	public boolean CheckDapAn() {
		String CauTraLoi = "";
		for (ButtonDapAn oChu : lDapAn) {
			CauTraLoi += oChu.GetText();
		}
		if (CauTraLoi.equals(DapAn)) {
			solved = true;
			stopPlayingSoundCorrect();
			playSoundCorrect(R.raw.pass);
			for (ButtonDapAn buttonDapAn : lDapAn) {
				buttonDapAn.startAnimation(animRotate);
			}
			// Levels below 73 go on to the normal win dialog. Solving level 73 or higher shows the
			// final victory dialog instead. Neither shows, nor saves anything, once the player has
			// left the game.
			if (AnimalCrossword.CauHienTai < 73) {
				// The Handler is created on the main thread, so the dialog opens there 3000 ms
				// later, after the rotation has started on every slot.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (!isFinishing())
							showWinDialog();
					}
				}, 3000);

			} else {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (!isFinishing())
							showFinalVictoryDialog();
					}
				}, 3000);

			}
			return false;
		} else {
			stopPlayingSoundWrong();
			playSoundWrong(R.raw.wrong);
			for (ButtonDapAn buttonDapAn : lDapAn) {
				buttonDapAn.txt.setTextColor(android.graphics.Color.WHITE);
				buttonDapAn.startAnimation(animRotate);
			}

			return false;
		}

	}

	/**
	 * Resets the per-level counters, then looks up the question whose Id parses to CauHienTai;
	 * lBatChu must contain one, because cauHienTai is used without a null check. Slots 0 to 7 go
	 * on the first answer row and the rest on the second, so a 10-letter answer puts 8 above and 2
	 * below; the 16 hint buttons split 8 and 8.
	 */
	private void LoadGame() {
		DapAn = "";
		CheckFull = 0;
		CheckGoiY = false;
		linkAnh = "";
		BatChu cauHienTai = null;
		for (BatChu batchu : AnimalCrossword.lBatChu) {
			if (Integer.parseInt(batchu.Id) == AnimalCrossword.CauHienTai) {
				cauHienTai = batchu;
				break;
			}
		}

		DapAn = cauHienTai.DapAn;
		linkAnh = cauHienTai.LinkAnh;

		// Old buttons are removed only when an earlier load built both lists; on the first load
		// both are null.
		if (lDapAn != null && lGoiY != null) {
			linnerDapAnDongMot.removeAllViews();
			linnerDapAnDongHai.removeAllViews();
			linnerGoiYDongMot.removeAllViews();
			linnerGoiYDongHai.removeAllViews();
		}
		lDapAn = new ArrayList<ButtonDapAn>();
		lGoiY = new ArrayList<ButtonGoiY>();
		txtCau.setText("Level " + AnimalCrossword.CauHienTai);
		txtDiem.setText(AnimalCrossword.SoDiem + "");

		// create list đáp án
		lDapAn = new ArrayList<ButtonDapAn>();
		for (int i = 0; i < DapAn.length(); i++) {
			ButtonDapAn ODapAn = new ButtonDapAn(this, "", DapAn.charAt(i)+"");
			lDapAn.add(ODapAn);
			ODapAn.setOnClickListener(btnDapAn_Click);
		}
		// add view lên linear layout đáp án
		for (int i = 0; i < DapAn.length(); i++) {
			if (i < 8) {
				linnerDapAnDongMot.addView(lDapAn.get(i));
			} else {
				linnerDapAnDongHai.addView(lDapAn.get(i));
			}
		}

		// create list gợi ý
		lGoiY = new ArrayList<ButtonGoiY>();
		ArrayList<Character> lKiTuGoiY = TaoListGoiY(DapAn);
		for (Character kitu : lKiTuGoiY) {
			ButtonGoiY oGoiY = new ButtonGoiY(this, kitu + "");
			lGoiY.add(oGoiY);
			// chọn button gợi ý
			oGoiY.setOnClickListener(btnGoiY_Click);
		}
		for (int i = 0; i < 16; i++) {
			if (i < 8) {
				linnerGoiYDongMot.addView(lGoiY.get(i));
			} else {
				linnerGoiYDongHai.addView(lGoiY.get(i));
			}
		}

		// Uses the same Id-minus-one index as imageIDs, so the question with Id 5 shows
		// imageIDs[4].
		imgCauHoi.setImageResource(imageIDs[Integer.parseInt(cauHienTai.Id) - 1]);
	}

	/**
	 * Each call creates a new player and keeps only the latest one in the field, so callers stop
	 * the previous one first to release it.
	 */
	private void playSound(int id) {
		player = MediaPlayer.create(this, id);
		player.setVolume(100, 100);
		player.start();
	}

	private void playSoundCorrect(int id) {
		playerCorrect = MediaPlayer.create(this, id);
		playerCorrect.setVolume(100, 100);
		playerCorrect.start();
	}

	private void playSoundWrong(int id) {
		playerWrong = MediaPlayer.create(this, id);
		playerWrong.setVolume(100, 100);
		playerWrong.start();
	}

	private void stopPlayingSound() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	private void stopPlayingSoundCorrect() {
		if (playerCorrect != null) {
			playerCorrect.stop();
			playerCorrect.release();
			playerCorrect = null;
		}
	}

	private void stopPlayingSoundWrong() {
		if (playerWrong != null) {
			playerWrong.stop();
			playerWrong.release();
			playerWrong = null;
		}
	}

	/**
	 * Releases all three players and the banner; adView is set by LoadAd, which onCreate calls.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopPlayingSound();
		stopPlayingSoundCorrect();
		stopPlayingSoundWrong();
		adView.destroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Awards the level on display: it adds 10 points, moves CauHienTai forward and saves before
	 * any button is pressed, so leaving through Home still keeps the progress. The dialog cannot
	 * be cancelled, so one of its three buttons must close it.
	 */
	public void showWinDialog() {
		final Dialog winDialog = new Dialog(this, R.style.DialogTheme);
		winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		winDialog.setContentView(R.layout.activity_win);
		winDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		winDialog.setCancelable(false);

		btnHome = winDialog.findViewById(R.id.btnHome);
		btnReplay = winDialog.findViewById(R.id.btnReplay);
		btnNext = winDialog.findViewById(R.id.btnNext);
		imgDapan = winDialog.findViewById(R.id.imgDapan);
		
		AnimalCrossword.SoDiem += 10;
		AnimalCrossword.CauHienTai++;
		mdata.updateDiem();
		if (imgDapan != null)
			imgDapan.setImageResource(imageIDs[AnimalCrossword.CauHienTai - 2]);
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnNext.startAnimation(ani1);
				if (winDialog != null) {
					winDialog.cancel();
					winDialog.dismiss();
				}
				// Restarts at once; LoadGame in the new instance picks up the increased
				// CauHienTai.
				recreateActivityDelay();
			}

		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnReplay.startAnimation(ani1);
				if (winDialog != null) {
					winDialog.cancel();
					winDialog.dismiss();
				}
				// Undoes the award made when the dialog opened, so the same level reloads with the
				// points it had before it was solved.
				AnimalCrossword.CauHienTai--;
				AnimalCrossword.SoDiem -= 10;
				mdata.updateDiem();
				if (txtCau != null)
					txtCau.setText("Level " + AnimalCrossword.CauHienTai);
				if (txtDiem != null)
					txtDiem.setText(AnimalCrossword.SoDiem + "");
				recreateActivityDelayReplay();

			}

		});
		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnHome.startAnimation(ani1);
				if (winDialog != null) {
					winDialog.cancel();
					winDialog.dismiss();
				}
				// Home finishes after the award was saved, so the stored level is already the next
				// one.
				finish();
				overridePendingTransition(R.anim.anim_slide_in_right,
						R.anim.anim_slide_out_right);
			}

		});

		winDialog.show();
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
	}

	/**
	 * Finishes and restarts this activity with its own intent straight away, then shows the
	 * interstitial if the new level is even and the ad has loaded. Solving level 3 moves to 4, and
	 * 4 % 2 is 0, so the ad shows; the final Replay sets level 1, which skips it.
	 */
	public void recreateActivityDelay() {
		Intent intent = getIntent();
		finish();
		// finish the current activity
		startActivity(intent);

		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
		if (AnimalCrossword.CauHienTai % 2 == 0) {
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	}

	/**
	 * Performs the same restart after a 500 ms wait, with a push-down transition and no
	 * interstitial.
	 */
	public void recreateActivityDelayReplay() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				Intent intent = getIntent();
				finish();
				// finish the current activity
				startActivity(intent);

				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		}, 500);
	}

	/**
	 * Unlike showWinDialog, it changes neither score nor level when it opens; only its Replay
	 * button resets them.
	 */
	public void showFinalVictoryDialog() {
		final Dialog winDialog = new Dialog(this, R.style.DialogTheme);
		winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		winDialog.setContentView(R.layout.victory_layout);
		winDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		winDialog.setCancelable(false);

		btnHome = winDialog.findViewById(R.id.btnHome);
		btnReplay = winDialog.findViewById(R.id.btnReplay);

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnReplay.startAnimation(ani1);
				if (winDialog != null) {
					winDialog.cancel();
					winDialog.dismiss();
				}
				// Replaying from the final victory resets progress to level 1 with 50 points and
				// saves it, then reloads the question list, which holds only the levels from the
				// one the app was started at.
				AnimalCrossword.CauHienTai = 1;
				AnimalCrossword.SoDiem = 50;
				mdata.updateDiem();
				AnimalCrossword.lBatChu = mdata.getAllQuestion(PlayGame.this);
				if (txtCau != null)
					txtCau.setText("Level " + AnimalCrossword.CauHienTai);
				if (txtDiem != null)
					txtDiem.setText(AnimalCrossword.SoDiem + "");
				recreateActivityDelay();

			}

		});
		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation ani1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoomable);
				btnHome.startAnimation(ani1);
				if (winDialog != null) {
					winDialog.cancel();
					winDialog.dismiss();
				}
				finish();
				overridePendingTransition(R.anim.anim_slide_in_right,
						R.anim.anim_slide_out_right);
			}

		});

		winDialog.show();

	}

	/**
	 * Binds the banner, shows its container with a slide-in from the bottom once an ad arrives,
	 * and on each failure requests the same AdRequest again.
	 */
	public void LoadAd() {
		adView = findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().build();
		adView.setAdListener(new MyAdListene(this) {
			public void onAdLoaded() {
				FrameLayout fm = PlayGame.this.findViewById(R.id.frame_adview);
				fm.setVisibility(View.VISIBLE);
				fm.startAnimation(AnimationUtils
						.makeInChildBottomAnimation(PlayGame.this.adView
								.getContext()));
			}

			public void onAdFailedToLoad(int errorCode) {
				adView.loadAd(adRequest);
			}
		});
		adView.loadAd(adRequest);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
 
		adView.resume();
	}

}
