/*
 * Gives access to a prebuilt SQLite file shipped in the app's assets. createDatabase copies it
 * into the app's databases directory on first run, and each query method opens it by path and
 * closes it again before returning. The quiz state lives in AnimalCrossword statics:
 * getCurrentQuestion fills CauHienTai and SoDiem, getAllQuestion reads every question from
 * CauHienTai on, and updateDiem writes both values back. DATABASE_PATH is set by the constructor,
 * so an instance must exist before any path is built.
 */
package com.solmevan.provincequiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHander extends SQLiteOpenHelper {
	private final Context myContext;

	public static String DATABASE_PATH = "";
	private static final String DATABASE_NAME = "BatChu.db";
	public static final int DATABASE_VERSION = 1;

	private SQLiteDatabase myDataBase;

	public DatabaseHander(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// API 17 and later take the data directory from ApplicationInfo, and older versions build
		// the conventional path from the package name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		}
		this.myContext = context;
	}

	// copies the bundled database from assets when none exists on the device yet
	public void createDatabase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
			Log.v("DB Exists", "db exists");
		}
		if (!dbExist) {
			// Opening through the helper creates the databases directory, and closing it again
			// releases the file before the copy overwrites it.
			this.getReadableDatabase();
			try {
				this.close();
				copyDataBase();
			} catch (IOException e) {
				// The copy failure is rethrown as an Error, which is unchecked.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			File dbfile = new File(myPath);
			checkDB = dbfile.exists();
		} catch (SQLiteException e) {
		}
		return checkDB;
	}

	/**
	 * Streams the asset named DATABASE_NAME over the file in 1024-byte chunks. On any failure the
	 * file is deleted, so the next start copies it again, and the caller gets an IOException.
	 */
	private void copyDataBase() throws IOException {
		try {
			String outFileName = DATABASE_PATH + DATABASE_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myInput.close();
			myOutput.flush();
			myOutput.close();
		} catch (Exception e) {
			Log.w("l\u00e1\u00bb\u2014i", e.toString());
			db_delete();
			throw new IOException(e);
		}
	}

	public void db_delete() {
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if (file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * Opens by path rather than through the helper, so onCreate and onUpgrade play no part here.
	 */
	public void openDatabase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes the directly opened handle and any handle the helper holds.
	 */
	public synchronized void closeDataBase() throws SQLException {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Removing the file makes the next createDatabase call copy the asset afresh.
		if (newVersion > oldVersion) {
			Log.v("Database Upgrade", "Database version higher than old.");
			db_delete();
		}

	}

	public ArrayList<BatChu> getAllQuestion(Context cxt) {
		ArrayList<BatChu> lBatChu = new ArrayList<BatChu>();
		// With CauHienTai 5, cau is 4 and the filter Id>4 returns questions 5 onward, so
		// getCurrentQuestion must run first.
		int cau = AnimalCrossword.CauHienTai - 1;
		openDatabase();
		Cursor cur = myDataBase.query("BatChu", new String[] { "Id", "LinkAnh", "DapAn" }, "Id>" + cau,
				null, null, null, null);
		if (cur.moveToFirst()) {
			do {
				BatChu b = new BatChu(cur.getString(0), cur.getString(1), cur.getString(2));
				lBatChu.add(b);
			} while (cur.moveToNext());
		}
		cur.close();
		closeDataBase();
		return lBatChu;
	}

	public void getCurrentQuestion(Context cxt) {
		openDatabase();
		Cursor cur = myDataBase.query("CauHienTai", new String[] { "IdCau", "SoDiem" }, null,
				null, null, null, null);
		// Each row overwrites both statics, so with several rows the last one wins; a non-numeric
		// value throws NumberFormatException.
		if (cur.moveToFirst()) {
			do {
				AnimalCrossword.CauHienTai = Integer.parseInt(cur.getString(0));
				AnimalCrossword.SoDiem = Integer.parseInt(cur.getString(1));
			} while (cur.moveToNext());
		}
		cur.close();
		closeDataBase();
	}

	/**
	 * Writes both statics into the row with id 1 and returns the affected row count, which is 0
	 * when that row is missing.
	 */
	public int updateDiem() {
		openDatabase();
		ContentValues values = new ContentValues();
		values.put("SoDiem", AnimalCrossword.SoDiem);
		values.put("IdCau", AnimalCrossword.CauHienTai);
		// Updating row
		int rows = myDataBase.update("CauHienTai", values, "id=" + 1, null);
		closeDataBase();
		return rows;
	}
}
