/*
 * Opens the full-screen image viewer from the second image of feed row 2's trend. It then checks
 * the pager's page count, its starting page and the indicator dots that follow page changes.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.ImageSwitchActivity;

import org.junit.Test;

public class ImageSwitchTest extends TrendTestBase {

	/**
	 * Returns the drawable resource the i-th dot's background was created from, so focus and
	 * unfocus can be compared as resource ids.
	 */
	private static int dot(ViewGroup dots, int i) {
		return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsATrendsImagesFullScreenWithSwipeAndIndicator() throws Exception {
		openFeed();
		GridView images = (GridView) row(feedList(), 2).findViewById(R.id.trend_images);
		images.getAdapter().getView(1, null, images).findViewById(R.id.item_grid_message_image).performClick();
		ImageSwitchActivity viewer = next(ImageSwitchActivity.class);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Tapping image index 1 opens the pager on item 1 of 2, and that dot carries the focus
		// drawable.
		assertEquals(1, pager.getCurrentItem());
		ViewGroup dots = (ViewGroup) viewer.findViewById(R.id.layout_bottom);
		assertEquals(R.drawable.indicator_focus, dot(dots, 1));

		// Setting the page moves the focus drawable to dot 0 and gives dot 1 the unfocus drawable.
		pager.setCurrentItem(0);
		assertEquals(R.drawable.indicator_focus, dot(dots, 0));
		assertEquals(R.drawable.indicator_unfocus, dot(dots, 1));
	}
}
