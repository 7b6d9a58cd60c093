/*
 * Tests the receiver that turns intent extras into a posted notification. post adds a fixed title,
 * text and sound flag, delivers the intent, then fetches the notification posted under that
 * intent's notification_id; userData checks that tapping the notification opens the game activity
 * and returns the NotifyUserData extra. The second test posts two notifications in turn, so values
 * left over from the first cannot pass for the second's.
 */
package com.velvovan.DCPortableGameClient.utility;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valberex.google.carsalonkingdom.R;
import com.velvovan.DCPortableGameClient.DCPortableGameClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

	private Notification post(Intent intent) {
		Context context = RuntimeEnvironment.getApplication();
		new NotificationBroadcastReceiver().onReceive(context, intent.putExtra("content_title", "Title").putExtra("content_text", "Text").putExtra("useSound", true));
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(intent.getIntExtra("notification_id", 0));
	}

	private static String userData(Notification notification) {
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(DCPortableGameClient.class.getName(), opened.getComponent().getClassName());
		return opened.getStringExtra("NotifyUserData");
	}

	private Notification postFirst() {
		return post(new Intent().putExtra("notification_id", 7).putExtra("ticker_text", "Ticker").putExtra("event_count", 3).putExtra("userData", "first"));
	}

	@Test
	public void postsNotificationWithGivenValues() {
		Notification notification = postFirst();

		assertEquals("Title Text", shadowOf(notification).getContentTitle() + " " + shadowOf(notification).getContentText());
		assertEquals("Ticker", notification.tickerText);
		assertEquals(3, notification.number);
		assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
		// useSound alone should set only DEFAULT_SOUND, with no vibrate or lights flags.
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		assertEquals("first", userData(notification));
	}

	@Test
	public void laterNotificationKeepsItsOwnValues() {
		postFirst();
		Notification notification = post(new Intent().putExtra("notification_id", 8).putExtra("ticker_text", "").putExtra("userData", "second"));

		// An empty ticker_text should leave tickerText null and a missing event_count should leave
		// number 0, not "Ticker" and 3 from notification 7.
		assertNull(notification.tickerText);
		assertEquals(0, notification.number);
		assertEquals("second", userData(notification));
	}
}
