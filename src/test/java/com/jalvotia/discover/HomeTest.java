/*
 * Checks what the discover home shows once loaded and that a pull-down reloads it. The three news
 * rows, the first event row and a banner pager of two pages are read first. A down, move and up
 * sequence on the scroll view then triggers the reload. Finally the first news row opens
 * NewsDetailActivity with that item passed as a parcel.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.R;
import com.jalvotia.model.NewsBean;
import com.jalvotia.ui.discover.NewsDetailActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class HomeTest extends DiscoverTestBase {

	/**
	 * Hands one MotionEvent at x 10 straight to the view's onTouchEvent, with down time and event
	 * time both now; a pull needs three calls in the order down, move, up.
	 */
	private void drag(View view, int action, float y) {
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
	}

	@Test
	public void showsBannerNewsEventsAndAlliancesAndRefreshesOnPull() throws Exception {
		openHome();
		ViewGroup news = homeView(R.id.news_container);
		assertEquals(3, news.getChildCount());
		assertEquals("商会年度报告发布", text(news.getChildAt(0).findViewById(R.id.news_title)));
		assertEquals("春季商会交流会", text(homeView(R.id.activity_container).getChildAt(0).findViewById(R.id.activity_name)));
		// The pager is the first child of slide_show, and its page count is waited for rather than
		// read at once.
		final ViewPager banner = (ViewPager) ((ViewGroup) homeView(R.id.slide_show)).getChildAt(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getAdapter().getCount() == 2;
			}
		});

		// pulled down far enough, the page loads again: the rows are replaced, not added
		View scroll = home.getView().findViewById(R.id.scrollview);
		drag(scroll, MotionEvent.ACTION_DOWN, 100);
		drag(scroll, MotionEvent.ACTION_MOVE, 300);
		drag(scroll, MotionEvent.ACTION_UP, 300);
		// Right after the release the news rows are already gone; the wait on the alliance rows
		// then sees the reload refill them to three.
		assertEquals(0, news.getChildCount());
		waitForChildren(R.id.ads_container, 3);
		assertEquals(3, news.getChildCount());

		news.getChildAt(0).performClick();
		NewsDetailActivity detail = next(NewsDetailActivity.class);
		assertEquals("2201", ((NewsBean) detail.getIntent().getParcelableExtra("newsUrl")).getId());
	}
}
