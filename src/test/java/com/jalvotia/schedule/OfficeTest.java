/*
 * Checks the office menu for user 2 with role 2: each of its four rows starts the expected screen
 * and its return button finishes it. It also checks that the main screen's tabs, the office menu
 * and every screen it opens place their visible views below a 24-pixel status bar. For that check
 * each screen gets status-bar insets, is measured and laid out at 480x800, and its view tree is
 * walked.
 */
package com.jalvotia.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.OfficeActivity;
import com.jalvotia.ui.primary.MyApplication;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The office menu (reached from the mine tab for roles 1 and 2). */
public class OfficeTest extends ServerTestBase {

	@Test
	public void officeMenuOpensEachOfficeScreen() throws Exception {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername("2");
		MyApplication.getInstance().setRole(2);
		OfficeActivity office = launch(OfficeActivity.class, new Intent());
		// Rows and screen class names are paired by index; each click's started intent is checked
		// by its component's class name.
		int[] rows = { R.id.office_schedule, R.id.office_task, R.id.office_plan, R.id.office_datalysis };
		String[] screens = { "ScheduleManageActivity", "TaskManageActivity", "WorkReportActivity", "DataAnalyzeActivity" };
		for (int i = 0; i < rows.length; i++) {
			office.findViewById(rows[i]).performClick();
			assertEquals("com.jalvotia.ui.mine." + screens[i], waitForStarted().getComponent().getClassName());
		}
		office.findViewById(R.id.btn_return).performClick();
		assertTrue(office.isFinishing());
	}

	/** Every screen lies under the status bar: the main screen's tabs, the office menu and its screens show their content below it. */
	@Test
	@SuppressWarnings("unchecked")
	public void screensShowTheirContentBelowTheStatusBar() throws Exception {
		// All four tabs are checked on the same activity; the office entry is polled until shown
		// before it is clicked.
		signIn("2", 2, 1);
		final MainActivity main = launch(MainActivity.class, new Intent());
		for (int tab : new int[] { R.id.tab01, R.id.tab02, R.id.tab03, R.id.tab04 }) {
			main.findViewById(tab).performClick();
			assertBelowStatusBar(main);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.office).isShown();
			}
		});
		main.findViewById(R.id.office).performClick();
		OfficeActivity office = launch(OfficeActivity.class, waitForStarted());
		assertBelowStatusBar(office);
		int[] rows = { R.id.office_schedule, R.id.office_task, R.id.office_plan, R.id.office_datalysis };
		for (int row : rows) {
			office.findViewById(row).performClick();
			Intent started = waitForStarted();
			// Each started screen is launched from the class name in its own intent, so the loop
			// needs no list of classes.
			assertBelowStatusBar(launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started));
		}
	}

	/** Lays the screen out at 480x800 under a phone's 24-px status bar: no view that shows may start above it. */
	private static void assertBelowStatusBar(Activity screen) {
		// Pending main-looper work runs first, so views added by posted tasks are in the tree
		// before layout.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = screen.getWindow().getDecorView();
		// Insets are applied before measure and layout, so views that consume them can pad or move
		// below the 24-pixel bar.
		decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
				.setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
		decor.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		List<View> views = new ArrayList<View>();
		views.add(screen.findViewById(android.R.id.content));
		// Breadth-first walk: children are appended to the list being iterated, so i reaches them
		// later; only non-group views are checked, and those not shown or with no visible area are
		// skipped.
		for (int i = 0; i < views.size(); i++) {
			View view = views.get(i);
			if (view instanceof ViewGroup) {
				for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
					views.add(((ViewGroup) view).getChildAt(j));
				}
			} else if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
				int[] place = new int[2];
				view.getLocationInWindow(place);
				// The y from getLocationInWindow is the view's top in window coordinates; 24 or
				// more is below the bar.
				assertTrue(screen.getClass().getSimpleName() + ": " + view + " at " + place[1], place[1] >= 24);
			}
		}
	}
}
