package com.jalvotia.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.mine.OfficeActivity;
import com.jalvotia.ui.primary.MyApplication;

import org.junit.Test;

/** The office menu (reached from the mine tab for roles 1 and 2). */
public class OfficeTest extends ServerTestBase {

	@Test
	public void officeMenuOpensEachOfficeScreen() throws Exception {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername("2");
		MyApplication.getInstance().setUserId(2);
		OfficeActivity office = launch(OfficeActivity.class, new Intent());
		int[] rows = { R.id.office_schedule, R.id.office_task, R.id.office_plan, R.id.office_datalysis };
		String[] screens = { "ScheduleManageActivity", "TaskManageActivity", "WorkReportActivity", "DataAnalyzeActivity" };
		for (int i = 0; i < rows.length; i++) {
			office.findViewById(rows[i]).performClick();
			assertEquals("com.jalvotia.ui.mine." + screens[i], waitForStarted().getComponent().getClassName());
		}
		office.findViewById(R.id.btn_return).performClick();
		assertTrue(office.isFinishing());
	}

	/** Screens that call brighten() lie under the status bar: their title row must start below it. */
	@Test
	@SuppressWarnings("unchecked")
	public void officeScreensShowTheirTitleBelowTheStatusBar() throws Exception {
		signIn("2", 2, 1);
		OfficeActivity office = launch(OfficeActivity.class, new Intent());
		int[] rows = { R.id.office_schedule, R.id.office_task, R.id.office_plan, R.id.office_datalysis };
		for (int row : rows) {
			office.findViewById(row).performClick();
			Intent started = waitForStarted();
			Activity screen = launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
			// a phone's 24-px status bar, on a 480x800 screen
			View decor = screen.getWindow().getDecorView();
			decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
					.setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
			decor.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
			View title = screen.findViewById(android.R.id.content);
			while (title instanceof ViewGroup) {
				title = ((ViewGroup) title).getChildAt(0);
			}
			int[] place = new int[2];
			title.getLocationInWindow(place);
			assertTrue(screen.getClass().getSimpleName() + " title at " + place[1], place[1] >= 24);
		}
	}
}
