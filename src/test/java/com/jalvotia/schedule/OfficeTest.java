package com.jalvotia.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
}
