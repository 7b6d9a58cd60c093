/*
 * Exposes the game's save data as a read-only content provider: a query asks
 * SysUtils.dumpSaveGames for one string built from the app's files directory and returns it in a
 * single-column cursor. The static block loads the jansson and main native libraries when the
 * class is first initialised, which is before onCreate or query can run. Insert, update and delete
 * change nothing.
 */
package com.valberex.google.carsalonkingdom;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.velvovan.DCPortableGameClient.utility.SysUtils;

public class SaveDataProvider extends ContentProvider {

	static
	{
		System.loadLibrary("jansson");
		System.loadLibrary("main");
	}

	/**
	 * A fixed string, unlike the getContext().getPackageName() calls used elsewhere in this class.
	 */
	private static String package_name = "com.valberex.google.carsalonkingdom";
	public static String getPackageName() {
		return package_name;
	}

	private UriMatcher mUriMatcher = null;

	@Override
	public boolean onCreate() { 
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Registers path profile under the authority <package>.savegame with code 1.
		mUriMatcher.addURI(getContext().getPackageName() + ".savegame", "profile", 1);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		// The match result is discarded, so every URI gets the same dump.
		mUriMatcher.match(uri);
		String files_dir = getContext().getFilesDir().getPath();
		String save_json = SysUtils.dumpSaveGames(files_dir);

		String[] columns = new String [] { "savedump" };
		MatrixCursor mc = new MatrixCursor(columns);

		// A null dump yields a cursor with the column but no rows, never a null cursor.
		if(save_json != null) {
			String[] row = new String [] { save_json };
			mc.addRow(row);
		}

		return mc;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// The item MIME type reuses the same <package>.savegame suffix as the authority.
		return "vnd.android.cursor.item/vnd." + getContext().getPackageName() + ".savegame";
	}

	private class TransferLoggerTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... urls) {
			// Only urls[0] is used, and the result of getURL is dropped.
			SysUtils.getURL(0, urls[0], "GET", "{}", null, null);
			return null;
		}
	}
}
