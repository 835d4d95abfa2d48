package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.DiscoverFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The discover tab: the main screen's tab 1 with its home loaded, and what the tests do from it. */
public abstract class DiscoverTestBase extends ServerTestBase {
	protected MainActivity main;
	protected DiscoverFragment home;

	/** The main screen on tab 1, once the home's news, events and alliance rows are in. */
	protected void openHome() throws Exception {
		main = launch(MainActivity.class, new Intent());
		main.findViewById(R.id.tab02).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Fragment f : main.getSupportFragmentManager().getFragments()) {
					if (f instanceof DiscoverFragment && f.getView() != null) {
						home = (DiscoverFragment) f;
					}
				}
				return home != null;
			}
		});
		waitForChildren(R.id.ads_container, 3);
	}

	protected ViewGroup homeView(int id) {
		return (ViewGroup) home.getView().findViewById(id);
	}

	protected void clickHome(int id) {
		home.getView().findViewById(id).performClick();
	}

	protected void waitForChildren(final int id, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return homeView(id).getChildCount() == count;
			}
		});
	}

	/** Event 2101 (open, 2 of 3 places taken, 1 review, 1 share) from the home's first event row. */
	protected ActivityDetailActivityPs openEvent() throws Exception {
		openHome();
		homeView(R.id.activity_container).getChildAt(0).performClick();
		ActivityDetailActivityPs event = next(ActivityDetailActivityPs.class);
		waitForCount((ListView) event.findViewById(R.id.forum_reviewlist), 1);
		return event;
	}

	/** Picks row `position` of a list, as a tap on that row does. */
	protected static void pick(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	protected static String text(View view) {
		return ((TextView) view).getText().toString();
	}

}
