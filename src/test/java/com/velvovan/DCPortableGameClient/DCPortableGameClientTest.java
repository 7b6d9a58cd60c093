/*
 * Launches the activity through its full Robolectric lifecycle and checks two effects of onCreate:
 * the content view's first child is a FrameLayout, taken as the sign that the main layout was set,
 * and the downloader service is the next service started.
 */
package com.velvovan.DCPortableGameClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valberex.google.carsalonkingdom.ExpansionDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DCPortableGameClientTest {

	@Test
	public void launchSetsLayoutMainAndStartsDownloader() {
		DCPortableGameClient activity = Robolectric.buildActivity(DCPortableGameClient.class).setup().get();

		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
		assertEquals(ExpansionDownloaderService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}
}
