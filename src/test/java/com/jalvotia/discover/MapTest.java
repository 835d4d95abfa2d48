/*
 * Taps the event's location to open MapActivity and checks that it shows the address and loads the
 * bundled maps.html in its WebView. After the main looper runs 500 ms ahead, the last loaded URL
 * is a javascript call that passes the address to abc, and the asset itself is read to confirm
 * that it defines abc.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.MapActivity;

import org.junit.Test;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class MapTest extends DiscoverTestBase {

	@Test
	public void showsTheEventsAddressOnItsMapPage() throws Exception {
		ActivityDetailActivityPs event = openEvent();
		event.findViewById(R.id.activityLocation).performClick();
		MapActivity map = next(MapActivity.class);
		assertEquals("南京市玄武区中山路1号", text(map, R.id.activity_location));
		WebView page = (WebView) map.findViewById(R.id.map);
		assertEquals("file:///android_asset/maps.html", shadowOf(page).getLastLoadedUrl());
		// Before this idle the last URL is still the asset page; the call to abc appears once
		// main-thread tasks due within 500 ms have run.
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
		assertEquals("javascript:abc('南京市玄武区中山路1号')", shadowOf(page).getLastLoadedUrl());
		// the page that the map screen ships defines the function it calls
		assertTrue(new Scanner(app.getAssets().open("maps.html"), "UTF-8").useDelimiter("\\A").next().contains("function abc(address)"));
	}
}
