/*
 * Robolectric tests of the downloader service and its alarm receiver: starting the service should
 * leave it unlicensed and stopped by itself, and any broadcast to the receiver should start that
 * service.
 */
package com.valberex.google.carsalonkingdom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpansionDownloaderServiceTest {

	@Test
	public void startEndsUnlicensedAndStopped() {
		ExpansionDownloaderService service = Robolectric.buildService(ExpansionDownloaderService.class).create().startCommand(0, 1).get();

		// The state is set only after the service's public key parses as an RSA key; a bad key
		// throws instead.
		assertEquals(ExpansionDownloaderService.STATE_FAILED_UNLICENSED, service.getDownloadState());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void alarmStartsService() {
		Application application = RuntimeEnvironment.getApplication();
		new ExpansionDownloaderAlarmReceiver().onReceive(application, new Intent());

		assertEquals(ExpansionDownloaderService.class.getName(),
				shadowOf(application).getNextStartedService().getComponent().getClassName());
	}
}
