/*
 * Tests the data analysis screens. The first test checks that DataAnalyzeActivity's six-row menu
 * starts MemberActiveActivity with the tapped position as the type extra, forwarding an otherid
 * extra when one is given. The second stores one report on the server and opens
 * MemberActiveActivity for that user. It then checks the day line chart, a tap selection, survival
 * across rotation, the column and pie views, and the month tab. The third adds chart fragments
 * with no arguments to check the shape of their empty charts.
 */
package com.jalvotia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.DataAnalyzeActivity;
import com.jalvotia.ui.mine.MemberActiveActivity;
import com.jalvotia.ui.mine.StatisticColumnFragment;
import com.jalvotia.ui.mine.StatisticLineFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/** Data analysis, as the office menu's office_datalysis opens it. */
public class AnalysisTest extends OfficeTestBase {

	@Test
	public void menuOpensMemberActivityForMeOrForAContactFromSearch() throws Exception {
		logIn("2", 2);
		DataAnalyzeActivity menu = launch(DataAnalyzeActivity.class, new Intent(app, DataAnalyzeActivity.class));
		ListView rows = (ListView) menu.findViewById(R.id.analyse_menu_listview);
		assertEquals(6, rows.getAdapter().getCount());
		// Position 2 is clicked with id 2 and no view. The menu was opened without otherid, so the
		// started intent carries type 2 and no otherid.
		rows.performItemClick(null, 2, 2);
		Intent started = waitForStarted();
		assertEquals(MemberActiveActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("type", -1));
		assertNull(started.getStringExtra("otherid"));

		// a contact row of search's AnalyzeFragment (ContactAnalyzeClickListener) opens it so
		menu = launch(DataAnalyzeActivity.class, new Intent(app, DataAnalyzeActivity.class).putExtra("otherid", "3"));
		((ListView) menu.findViewById(R.id.analyse_menu_listview)).performItemClick(null, 0, 0);
		started = waitForStarted();
		// Position 0 gives type 0, and the otherid of the menu's own intent is forwarded
		// unchanged.
		assertEquals(0, started.getIntExtra("type", -1));
		assertEquals("3", started.getStringExtra("otherid"));
	}

	/**
	 * Holds one child per page; the tests below use index 0 for the day page and 2 for the month
	 * page.
	 */
	private static ViewGroup container(MemberActiveActivity screen) {
		return (ViewGroup) screen.findViewById(R.id.analyse_container);
	}

	/** The chart of that id in the container's child at that place, once it is there. */
	@SuppressWarnings("unchecked")
	private static <T> T chart(final MemberActiveActivity screen, final int child, final int id) throws Exception {
		// Polls until the child exists and holds the chart, then looks the chart up again. The
		// cast is unchecked, so asking for the wrong chart type fails with a ClassCastException at
		// the caller's assignment.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View tab = container(screen).getChildAt(child);
				return tab != null && tab.findViewById(id) != null;
			}
		});
		return (T) container(screen).getChildAt(child).findViewById(id);
	}

	@Test
	public void dayWeekAndMonthTabsChartWhatIsStoredAndShowATappedValue() throws Exception {
		// One report for user 2 is stored with an empty date before login. The charts later show 1
		// on the last point and 0 on the one before it, which places the report on today.
		post("acttype", "addreport", "userid", "2", "date", "", "content", "c", "plan", "p", "readovers", "1",
				"correlation", "3");
		logIn("1", 1);
		MemberActiveActivity screen = launch(MemberActiveActivity.class,
				new Intent(app, MemberActiveActivity.class).putExtra("type", 2).putExtra("otherid", "2"));
		// Logged in as user 1, the screen shows user 2's data with type 2.
		LineChartView line = chart(screen, 0, R.id.statistic_line_chart);
		List<PointValue> points = line.getLineChartData().getLines().get(0).getValues();
		// Seven points, with index 6 being today, since the x label at 6 equals today's MM-dd.
		assertEquals(7, points.size());
		assertEquals(1f, points.get(6).getY(), 0);
		assertEquals(0f, points.get(5).getY(), 0);
		assertEquals(new SimpleDateFormat("MM-dd").format(new Date()),
				new String(line.getLineChartData().getAxisXBottom().getValues().get(6).getLabelAsChars()));

		long now = SystemClock.uptimeMillis();
		// computeRawX and computeRawY turn chart value coordinates (x 6, y 1) into pixels, so the
		// touch lands on the stored point and selects it at index 6.
		float x = line.getChartComputator().computeRawX(6);
		float y = line.getChartComputator().computeRawY(1);
		line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		assertTrue(line.getSelectedValue().isSet());
		assertEquals(6, line.getSelectedValue().getSecondIndex());

		// turned, the screen keeps its three pages and the chart of the stored values
		screen = turn(screen);
		assertEquals(3, container(screen).getChildCount());
		line = chart(screen, 0, R.id.statistic_line_chart);
		assertEquals(1f, line.getLineChartData().getLines().get(0).getValues().get(6).getY(), 0);
		assertEquals(new SimpleDateFormat("MM-dd").format(new Date()),
				new String(line.getLineChartData().getAxisXBottom().getValues().get(6).getLabelAsChars()));

		// radio1 and radio2 switch the day page to a column chart and then a pie; each shows value
		// 1 at index 6, and the pie has 7 slices.
		screen.findViewById(R.id.radio1).performClick();
		ColumnChartView columns = chart(screen, 0, R.id.statistic_column_chart);
		List<SubcolumnValue> bar = columns.getColumnChartData().getColumns().get(6).getValues();
		assertEquals(1f, bar.get(0).getValue(), 0);
		screen.findViewById(R.id.radio2).performClick();
		PieChartView pie = chart(screen, 0, R.id.statistic_pie_chart);
		List<SliceValue> slices = pie.getPieChartData().getValues();
		assertEquals(7, slices.size());
		assertEquals(1f, slices.get(6).getValue(), 0);

		// rb_month hides child 0 and shows child 2. Its x labels use yyyy-MM, and the current
		// month also shows 1, from the same single report.
		screen.findViewById(R.id.rb_month).performClick();
		line = chart(screen, 2, R.id.statistic_line_chart);
		assertEquals(View.GONE, container(screen).getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, container(screen).getChildAt(2).getVisibility());
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()),
				new String(line.getLineChartData().getAxisXBottom().getValues().get(6).getLabelAsChars()));
		assertEquals(1f, line.getLineChartData().getLines().get(0).getValues().get(6).getY(), 0);
	}

	@Test
	public void chartsWithoutUnitsDrawPlaceholdersOrNoColumns() throws Exception {
		logIn("2", 2);
		MemberActiveActivity screen = launch(MemberActiveActivity.class, new Intent(app, MemberActiveActivity.class));
		// Both fragments are added with no arguments after the screen's own three pages, so they
		// become children 3 and 4. commitNow attaches them before the next line runs.
		screen.getSupportFragmentManager().beginTransaction().add(R.id.analyse_container, new StatisticLineFragment())
				.add(R.id.analyse_container, new StatisticColumnFragment()).commitNow();
		LineChartView line = chart(screen, 3, R.id.statistic_line_chart);
		assertEquals(7, line.getLineChartData().getLines().get(0).getValues().size());
		// With no data, the line chart still gets 7 placeholder points spanning x 0 to 6, while
		// the column chart gets no columns.
		assertEquals(6f, line.getMaximumViewport().right, 0);
		ColumnChartView columns = chart(screen, 4, R.id.statistic_column_chart);
		assertEquals(0, columns.getColumnChartData().getColumns().size());
	}
}
