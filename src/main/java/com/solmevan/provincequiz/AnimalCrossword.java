/*
 * Static game state shared across screens: the current picture, loaded question list, current
 * question number and score.
 */
package com.solmevan.provincequiz;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class AnimalCrossword {

	public static Bitmap anhHienTai;
	public static ArrayList<BatChu> lBatChu = new ArrayList<BatChu>();
	public static int CauHienTai;
	public static int SoDiem = 0;
}
