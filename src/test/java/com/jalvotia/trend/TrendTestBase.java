package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.ui.trend.TrendDetailActivity;
import com.jalvotia.ui.trend.YiduFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The trend tab: the main screen's tab 0 with its feed loaded, and what the tests do on it. */
public abstract class TrendTestBase extends ServerTestBase {
	protected MainActivity main;
	protected YiduFragment feed;

	protected void openFeed() throws Exception {
		main = launch(MainActivity.class, new Intent());
		feed = (YiduFragment) main.getSupportFragmentManager().getFragments().get(0);
		waitForCount(feedList(), 15);
	}

	/** A trend's detail opened from the feed; the chamber's trend (row 2) has two reviews and one share. */
	protected TrendDetailActivity openDetail(int feedRow) throws Exception {
		openFeed();
		row(feedList(), feedRow).findViewById(R.id.trend_content).performClick();
		TrendDetailActivity detail = next(TrendDetailActivity.class);
		waitForCount((ListView) detail.findViewById(R.id.list_comment), 2);
		return detail;
	}

	protected ListView feedList() {
		return (ListView) feed.getView().findViewById(R.id.xlistview);
	}

	/** Waits until the list shows more than `count` rows (other areas' seeds may add some). */
	protected static void waitForMore(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) != null && rows(list).getCount() > count;
			}
		});
	}

	/** The right-hand button of a screen's title bar. */
	protected static void clickTitleButton(ActionBarActivity activity) {
		for (int i = 0; i < activity.actionBarView.getChildCount(); i++) {
			if (activity.actionBarView.getChildAt(i) instanceof Button) {
				activity.actionBarView.getChildAt(i).performClick();
			}
		}
	}

	/** The first page of a screen's emoji panel, once the panel has been laid out. */
	protected static GridView emojiGrid(final Activity activity) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.gridview) != null;
			}
		});
		return (GridView) activity.findViewById(R.id.gridview);
	}

	/** A profile opened from the author block of a feed row. */
	protected DetailActivity openProfile(int feedRow) throws Exception {
		row(feedList(), feedRow).findViewById(R.id.entity_auth).performClick();
		return next(DetailActivity.class);
	}

}
