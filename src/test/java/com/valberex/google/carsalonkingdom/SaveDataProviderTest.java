/*
 * Tests the save-game content provider through its profile URI: save files in the app's files
 * directory should come back as one row whose savedump column holds a JSON object mapping each
 * file name to its text.
 */
package com.valberex.google.carsalonkingdom;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class SaveDataProviderTest {

	private final File files_dir = RuntimeEnvironment.getApplication().getFilesDir();

	private Cursor query() {
		return RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.valberex.google.carsalonkingdom.savegame/profile"), null, null, null, null);
	}

	@Test
	public void dumpsEverySaveFile() throws Exception {
		new FileWriter(new File(files_dir, "slot1.sav")).append("{\"cars\":3}").close();
		new FileWriter(new File(files_dir, "slot2.sav")).append("garage").close();
		new File(files_dir, "cache").mkdir();

		Cursor cursor = query();
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		JSONObject dump = new JSONObject(cursor.getString(cursor.getColumnIndex("savedump")));
		// Two entries, not three, because the cache subdirectory must be left out of the dump.
		assertEquals(2, dump.length());
		assertEquals("{\"cars\":3}", dump.getString("slot1.sav"));
		assertEquals("garage", dump.getString("slot2.sav"));
	}

	@Test
	public void noSaveFileGivesNoRow() {
		// With the files directory empty, the provider should return a cursor with no rows rather
		// than a row holding null.
		assertEquals(0, query().getCount());
	}
}
