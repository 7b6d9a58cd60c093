/*
 * Launch activity that shows the main layout and then starts the expansion downloader service, so
 * the download check runs each time the activity is created.
 */
package com.velvovan.DCPortableGameClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valberex.google.carsalonkingdom.ExpansionDownloaderService;
import com.valberex.google.carsalonkingdom.R;

public class DCPortableGameClient extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		startService(new Intent(this, ExpansionDownloaderService.class));
	}
}
