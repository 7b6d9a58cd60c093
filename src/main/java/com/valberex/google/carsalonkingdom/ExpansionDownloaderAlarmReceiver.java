/*
 * Starts the expansion downloader service each time this receiver gets a broadcast, ignoring
 * everything the intent carries.
 */
package com.valberex.google.carsalonkingdom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ExpansionDownloaderAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, ExpansionDownloaderService.class));
	}
}
