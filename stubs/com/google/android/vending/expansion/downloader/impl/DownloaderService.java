/*
 * Stand-in for Google Play's expansion downloader library, which no registry serves.
 * Its licence server's stand-in always refuses: nothing is downloaded.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

public abstract class DownloaderService extends Service {

	public static final int STATE_FAILED_UNLICENSED = 1;

	private int mState;

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	public int getDownloadState() {
		return mState;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(getPublicKey(), Base64.DEFAULT)));
		}
		catch(Exception e) {
			throw new IllegalArgumentException(e);
		}

		mState = STATE_FAILED_UNLICENSED;
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// This stub gives no binder, unlike the library service, which returns a messenger binder
		// for download clients.
		return null;
	}
}
