/*
 * Exercises the schedule screens as user 2: the calendar's marked days and per-day list, viewing a
 * contact's schedules read-only, creating, editing, modifying and deleting a schedule, and two
 * picker screens. Each test starts from openSchedules, clicks through a screen, launches the child
 * from the intent it started and hands the child's result back with giveResult, so the child must
 * have finished first. Calendar helpers find the library's day cells by class name and read their
 * dates and backgrounds reflectively. Months are 0-based, so month 4 is May.
 */
package com.jalvotia.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.model.Participant;
import com.jalvotia.model.Schedule;
import com.jalvotia.ui.mine.ChooseRelationActivity;
import com.jalvotia.ui.mine.ChooseTypeActivity;
import com.jalvotia.ui.mine.CreateScheduleActivity;
import com.jalvotia.ui.mine.ModifyScheduleActivity;
import com.jalvotia.ui.mine.RemindActivity;
import com.jalvotia.ui.mine.ScheduleContactActivity;
import com.jalvotia.ui.mine.ScheduleDetailActivity;
import com.jalvotia.ui.mine.ScheduleManageActivity;
import com.jalvotia.ui.mine.SelectParticipantActivity;
import com.jalvotia.ui.mine.SetRepeatActivity;
import com.jalvotia.ui.mine.SmartSearchActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The office menu's schedules, as company1 (id 2) whose seed schedules are in seed/schedule.json. */
public class ScheduleTest extends ServerTestBase {

	/**
	 * Runs before each test, so every screen sees a logged-in user 2 with role 2.
	 */
	@Before
	public void logIn() {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername("2");
		MyApplication.getInstance().setRole(2);
	}

	/**
	 * The office menu's office_schedule opens this screen (OfficeTest); until OfficeActivity is in the
	 * build (it also opens the task and report screens) the tests start here.
	 */
	private ScheduleManageActivity openSchedules() throws Exception {
		ScheduleManageActivity manage = launch(ScheduleManageActivity.class, new Intent());
		waitForNames(manage, "每日晨会"); // repeats daily, so it is on today's list
		return manage;
	}

	/**
	 * Reads names from the list's Schedule items in adapter order; while there is no adapter the
	 * result is empty.
	 */
	private static List<String> names(Activity manage) {
		ListView list = (ListView) manage.findViewById(R.id.schedule_list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			names.add(((Schedule) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Needs the exact names in the same order, so extra or reordered rows keep it waiting.
	 */
	private static void waitForNames(final Activity manage, final String... expected) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return names(manage).equals(Arrays.asList(expected));
			}
		});
	}

	/** Hands a finished screen's result back to the screen that started it. */
	private static void giveResult(Activity parent, Intent started, Activity child) {
		// Asserting the finish first makes a child that did not finish fail here instead of
		// passing on whatever result it holds.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/**
	 * Depth-first search that adds each view whose class simple name is DayView to found; a
	 * DayView's own children are not searched.
	 */
	private static List<View> dayViews(ViewGroup group, List<View> found) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getClass().getSimpleName().equals("DayView")) {
				found.add(child);
			} else if (child instanceof ViewGroup) {
				dayViews((ViewGroup) child, found);
			}
		}
		return found;
	}

	/** Shows the month of the date and taps the day; month is 0-based as in CalendarDay. */
	private static void tapDay(Activity manage, int year, int month, int day) {
		MaterialCalendarView calendar = (MaterialCalendarView) manage.findViewById(R.id.calendar_view);
		// Setting the current date pages the calendar to that month, and idling the main looper
		// lets it build the day views before they are searched.
		calendar.setCurrentDate(CalendarDay.from(year, month, day));
		shadowOf(Looper.getMainLooper()).idle();
		for (View view : dayViews(calendar, new ArrayList<View>())) {
			// Each cell's date comes from getDate by reflection, and the first cell equal to the
			// target is clicked; (2016, 4, 20) is 20 May 2016.
			if (CalendarDay.from(year, month, day).equals(ReflectionHelpers.callInstanceMethod(view, "getDate"))) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("no day view");
	}

	private static List<Integer> markedDays(Activity manage, int year, int month) {
		List<Integer> days = new ArrayList<Integer>();
		for (View view : dayViews((ViewGroup) manage.findViewById(R.id.calendar_view), new ArrayList<View>())) {
			CalendarDay date = ReflectionHelpers.callInstanceMethod(view, "getDate");
			// A cell counts as marked when its customBackground field is set; cells of other
			// months are dropped by the year and month test, and a day found twice is added once.
			if (date.getYear() == year && date.getMonth() == month && !days.contains(date.getDay())
					&& ReflectionHelpers.getField(view, "customBackground") != null) {
				days.add(date.getDay());
			}
		}
		return days;
	}

	/** Sets the open date dialog (year 0: keeps the date it shows) and confirms it. */
	private static void pickDate(int year, int month, int day) {
		// The latest dialog is taken as the date picker, so the click that opened it must come
		// just before; idling afterwards runs work the date listener posts.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		if (year > 0) {
			picker.updateDate(year, month, day);
		}
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * On 20 May the list holds one visit, and May's marks are 20 and 23 to 25; tapping 24, inside
	 * the trip, lists the trip, while 21 has nothing, shown by the empty-day toast and an empty
	 * list.
	 */
	@Test
	public void calendarMarksTheMonthsDaysAndListsTheTappedDay() throws Exception {
		final ScheduleManageActivity manage = openSchedules();
		tapDay(manage, 2016, 4, 20);
		waitForNames(manage, "拜访江苏商会");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return markedDays(manage, 2016, 4).equals(Arrays.asList(20, 23, 24, 25));
			}
		});
		tapDay(manage, 2016, 4, 24); // inside the three-day trip
		waitForNames(manage, "上海出差");
		tapDay(manage, 2016, 4, 21);
		waitForToast("今天没有日程");
		assertEquals(0, names(manage).size());
	}

	@Test
	public void pickingAContactShowsTheirCalendarReadOnly() throws Exception {
		ScheduleManageActivity manage = openSchedules();
		manage.findViewById(R.id.schedule_manage_self_btn).performClick();
		Intent started = waitForStarted();
		ScheduleContactActivity contacts = launch(ScheduleContactActivity.class, started);
		final ListView list = (ListView) contacts.findViewById(R.id.listview);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		((EditText) contacts.findViewById(R.id.search)).setText("江苏商会");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		giveResult(manage, started, contacts);

		assertEquals("江苏商会的日程", ((TextView) manage.findViewById(R.id.schedule_title_text)).getText().toString());
		assertEquals(View.GONE, manage.findViewById(R.id.schedule_add_btn).getVisibility());
		assertEquals("回到自己的日程", ((TextView) manage.findViewById(R.id.schedule_manage_self_btn)).getText().toString());
		waitForNames(manage, "商会理事会");
		((ListView) manage.findViewById(R.id.schedule_list)).performItemClick(null, 0, 0);
		Intent detail = waitForStarted();
		// The detail is started with the contact's user id 1 and hides its menu and edit buttons,
		// so the schedule is read-only.
		assertEquals("1", detail.getStringExtra("userid"));
		ScheduleDetailActivity view = launch(ScheduleDetailActivity.class, detail);
		waitForText(view, R.id.schedule_name_text, "商会理事会");
		assertEquals(View.GONE, view.findViewById(R.id.more_menu_btn).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.schedule_edit_name_btn).getVisibility());
	}

	/** Waits for a list screen's rows, then taps the row at position. */
	private static void tapRow(final ListView list, int position) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// The position is passed as the row id too, and the view is null, so the screen's item
		// listener must work without a view.
		list.performItemClick(null, position, position);
	}

	/**
	 * Submit checks in order name, type, start time and end time; each toast is asserted right
	 * after the click, before any request.
	 */
	@Test
	public void createdScheduleIsCheckedThenShownOnItsDay() throws Exception {
		ScheduleManageActivity manage = openSchedules();
		manage.findViewById(R.id.schedule_add_btn).performClick();
		Intent startedCreate = waitForStarted();
		CreateScheduleActivity create = launch(CreateScheduleActivity.class, startedCreate);
		create.findViewById(R.id.submit).performClick();
		assertEquals("请输入日程名称！", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.name)).setText("客户答谢会");
		create.findViewById(R.id.submit).performClick();
		assertEquals("请选择类型！", ShadowToast.getTextOfLatestToast());

		create.findViewById(R.id.type).performClick();
		Intent started = waitForStarted();
		ChooseTypeActivity types = launch(ChooseTypeActivity.class, started);
		// Row 1 of the type list gives the 拜访 type shown on the button.
		tapRow((ListView) types.findViewById(R.id.type_list), 1);
		giveResult(create, started, types);
		assertEquals("拜访", ((TextView) create.findViewById(R.id.type)).getText().toString());
		create.findViewById(R.id.submit).performClick();
		assertEquals("请选择开始时间！", ShadowToast.getTextOfLatestToast());

		// all day: both ends are dates picked with the date dialog, which opens on today
		create.findViewById(R.id.iod_date).performClick();
		assertEquals(View.VISIBLE, create.findViewById(R.id.all_day_picker).getVisibility());
		((CheckBox) create.findViewById(R.id.all_day)).setChecked(true);
		create.findViewById(R.id.choose_start_time).performClick();
		// Year 0 keeps the dialog's date, so both ends are today.
		pickDate(0, 0, 0);
		create.findViewById(R.id.submit).performClick();
		assertEquals("请选择结束时间！", ShadowToast.getTextOfLatestToast());
		create.findViewById(R.id.choose_end_time).performClick();
		pickDate(0, 0, 0);

		create.findViewById(R.id.choose_contact).performClick();
		started = waitForStarted();
		ChooseRelationActivity relation = launch(ChooseRelationActivity.class, started);
		final ListView contacts = (ListView) relation.findViewById(R.id.contact_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return contacts.getAdapter() != null;
			}
		});
		// Confirming with nothing checked is refused with a toast, and the chooser stays open for
		// the search and check that follow.
		relation.findViewById(R.id.sure_btn).performClick();
		assertEquals("你没有选择任何联系人！", ShadowToast.getTextOfLatestToast());
		((EditText) relation.findViewById(R.id.search_input)).setText("王芳");
		((CheckBox) contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.c_p)).setChecked(true);
		relation.findViewById(R.id.sure_btn).performClick();
		giveResult(create, started, relation);
		assertEquals("王芳", ((TextView) create.findViewById(R.id.contact)).getText().toString());

		create.findViewById(R.id.choose_repeat).performClick();
		started = waitForStarted();
		SetRepeatActivity repeat = launch(SetRepeatActivity.class, started);
		repeat.findViewById(R.id.repeat_weekly).performClick();
		giveResult(create, started, repeat);

		create.findViewById(R.id.choose_remind).performClick();
		started = waitForStarted();
		RemindActivity remind = launch(RemindActivity.class, started);
		// Row 4 of the reminder list is the one-day-ahead option.
		tapRow((ListView) remind.findViewById(R.id.listview_comment), 4);
		giveResult(create, started, remind);
		assertEquals("提前1天", ((TextView) create.findViewById(R.id.remind)).getText().toString());
		((EditText) create.findViewById(R.id.remark)).setText("带上礼品");

		create.findViewById(R.id.submit).performClick();
		// A valid submit posts to the server, so the result is handed back only once the create
		// screen has finished.
		giveResultWhenDone(manage, startedCreate, create);
		waitForNames(manage, "客户答谢会", "每日晨会"); // all day starts at midnight
		((ListView) manage.findViewById(R.id.schedule_list)).performItemClick(null, 0, 0);
		ScheduleDetailActivity detail = launch(ScheduleDetailActivity.class, waitForStarted());
		waitForText(detail, R.id.schedule_remark_text, "带上礼品");
		assertEquals("拜访", ((TextView) detail.findViewById(R.id.schedule_type_text)).getText().toString());
		assertEquals("王芳", ((TextView) detail.findViewById(R.id.schedule_participants_text)).getText().toString());
		assertEquals("每周重复", ((TextView) detail.findViewById(R.id.schedule_repeat_text)).getText().toString());
		assertEquals("提前1天", ((TextView) detail.findViewById(R.id.schedule_alert_text)).getText().toString());
	}

	/**
	 * Polls until the child finishes, then hands its result back through giveResult.
	 */
	private static void giveResultWhenDone(Activity parent, Intent started, final Activity child) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return child.isFinishing();
			}
		});
		giveResult(parent, started, child);
	}

	/**
	 * Row 0 of today's list is the daily meeting; its participants text ends with a comma, as
	 * asserted.
	 */
	@Test
	public void detailEditsRemarkRepeatAndReminderThenDeletesAfterConfirm() throws Exception {
		ScheduleManageActivity manage = openSchedules();
		((ListView) manage.findViewById(R.id.schedule_list)).performItemClick(null, 0, 0);
		Intent startedDetail = waitForStarted();
		ScheduleDetailActivity detail = launch(ScheduleDetailActivity.class, startedDetail);
		waitForText(detail, R.id.schedule_remark_text, "准备周报");
		assertEquals("江苏商会,王芳,", ((TextView) detail.findViewById(R.id.schedule_participants_text)).getText().toString());
		assertEquals("每天重复", ((TextView) detail.findViewById(R.id.schedule_repeat_text)).getText().toString());

		detail.findViewById(R.id.schedule_edit_name_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.remark_edittext)).setText(" ");
		dialog.findViewById(R.id.ok_btn).performClick();
		// A blank remark is refused and the dialog stays showing for the next try.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.remark_edittext)).setText("改到十点");
		dialog.findViewById(R.id.ok_btn).performClick();
		waitForText(detail, R.id.schedule_remark_text, "改到十点");

		// Clearing earlier toasts makes the wait below match only a toast shown by the repeat
		// edit.
		ShadowToast.reset();
		detail.findViewById(R.id.schedule_edit_repeat_btn).performClick();
		Intent started = waitForStarted();
		SetRepeatActivity repeat = launch(SetRepeatActivity.class, started);
		repeat.findViewById(R.id.repeat_monthly).performClick();
		giveResult(detail, started, repeat);
		waitForToast("编辑成功");
		assertEquals("每月重复", ((TextView) detail.findViewById(R.id.schedule_repeat_text)).getText().toString());

		detail.findViewById(R.id.schedule_edit_alert_btn).performClick();
		started = waitForStarted();
		RemindActivity remind = launch(RemindActivity.class, started);
		// Row 1 of the reminder list is the on-time option.
		tapRow((ListView) remind.findViewById(R.id.listview_comment), 1);
		giveResult(detail, started, remind);
		waitForText(detail, R.id.schedule_alert_text, "准时提醒");

		detail.findViewById(R.id.more_menu_btn).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.delete_btn).performClick();
		// The delete finishes the detail; once its result reaches the list, today's list reloads
		// empty with the empty-day toast.
		waitForToast("删除成功");
		giveResultWhenDone(manage, startedDetail, detail);
		waitForToast("今天没有日程");
		assertEquals(0, names(manage).size());
	}

	@Test
	public void modifyChangesNameTypeAndDatesOfAnAllDaySchedule() throws Exception {
		ScheduleManageActivity manage = openSchedules();
		tapDay(manage, 2016, 4, 23);
		waitForNames(manage, "上海出差");
		((ListView) manage.findViewById(R.id.schedule_list)).performItemClick(null, 0, 0);
		ScheduleDetailActivity detail = launch(ScheduleDetailActivity.class, waitForStarted());
		waitForText(detail, R.id.schedule_name_text, "上海出差");
		detail.findViewById(R.id.schedule_edit_time_btn).performClick();
		Intent startedModify = waitForStarted();
		ModifyScheduleActivity modify = launch(ModifyScheduleActivity.class, startedModify);
		assertTrue(((CheckBox) modify.findViewById(R.id.all_day)).isChecked());
		((EditText) modify.findViewById(R.id.name)).setText(" ");
		modify.findViewById(R.id.submit).performClick();
		assertEquals("请输入日程名称", ShadowToast.getTextOfLatestToast());
		((EditText) modify.findViewById(R.id.name)).setText("北京出差");

		modify.findViewById(R.id.type).performClick();
		Intent started = waitForStarted();
		ChooseTypeActivity types = launch(ChooseTypeActivity.class, started);
		// Row 3 of the type list is the 其他 type asserted on the detail afterwards.
		tapRow((ListView) types.findViewById(R.id.type_list), 3);
		giveResult(modify, started, types);

		// all day, so the end is a date from the date dialog
		modify.findViewById(R.id.end).performClick();
		// Month 4 is May, so the chosen end reads 2016.05.26 on the modify screen and later on the
		// detail.
		pickDate(2016, 4, 26);
		assertEquals("2016.05.26", ((TextView) modify.findViewById(R.id.end_date)).getText().toString());
		modify.findViewById(R.id.submit).performClick();
		giveResultWhenDone(detail, startedModify, modify);
		waitForText(detail, R.id.schedule_name_text, "北京出差");
		assertEquals("其他", ((TextView) detail.findViewById(R.id.schedule_type_text)).getText().toString());
		assertEquals("2016.05.26", ((TextView) detail.findViewById(R.id.schedule_end_date_text)).getText().toString());
	}

	@Test
	public void smartSearchClosesAndSelectParticipantReturnsTheChecked() throws Exception {
		ScheduleManageActivity manage = openSchedules();
		manage.findViewById(R.id.my_participants_btn).performClick();
		SmartSearchActivity search = launch(SmartSearchActivity.class, waitForStarted());
		search.findViewById(R.id.smart_search_close).performClick();
		assertTrue(search.isFinishing());

		SelectParticipantActivity select = launch(SelectParticipantActivity.class, new Intent());
		ListView list = (ListView) select.findViewById(R.id.list_view);
		ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		((CheckBox) adapter.getView(2, null, list).findViewById(R.id.c_p)).setChecked(true);
		select.findViewById(R.id.ok_btn).performClick();
		// Only the checked participant comes back in the participants extra, a list of one.
		List<Participant> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra("participants");
		assertEquals(1, picked.size());
		assertEquals("张三", picked.get(0).getName());
	}
}
