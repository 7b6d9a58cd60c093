/*
 * Static helpers that read a stream fully as UTF-8 text, either to gather each regular file of a
 * directory into a JSON object keyed by file name or to return an HTTP response body. Both log any
 * failure and return null instead of throwing.
 */
package com.velvovan.DCPortableGameClient.utility;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SysUtils {

	public static String dumpSaveGames(String files_dir) {
		// A path that is not a listable directory gives null here, and the loop's
		// NullPointerException is caught below, so the method returns null.
		File[] files = new File(files_dir).listFiles();
		JSONObject saves = new JSONObject();

		try {
			for(File file : files) {
				if(file.isFile()) {
					saves.put(file.getName(), readAll(new FileInputStream(file)));
				}
			}
		}
		catch(Exception e) {
			Log.d("SysUtils", "Dump save games failed: " + e.getMessage());
			return null;
		}

		// An empty directory gives null, not an empty JSON object.
		return saves.length() > 0 ? saves.toString() : null;
	}

	public static String getURL(int request_id, String url, String method, String data, String[] header_names, String[] header_values) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);

			for(int i = 0; header_names != null && i < header_names.length; i++) {
				connection.setRequestProperty(header_names[i], header_values[i]);
			}

			// Any method other than exactly "GET" sends data as the request body, so data must
			// then be non-null.
			if(!"GET".equals(method)) {
				connection.setDoOutput(true);
				connection.getOutputStream().write(data.getBytes("UTF-8"));
			}

			return readAll(connection.getInputStream());
		}
		catch(Exception e) {
			Log.d("SysUtils", "Get URL failed: " + e.getMessage());
			return null;
		}
	}

	private static String readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for(int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
		}
		finally {
			in.close();
		}
		return out.toString("UTF-8");
	}
}
