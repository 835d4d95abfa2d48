/*
 * Shows a month calendar and a day's schedule list, either for the signed-in user or for a contact
 * passed in or picked later. onCreate chooses userId, computes today, month and year, then
 * initViews runs setupCalendar, which registers the date and month listeners, selects today and
 * posts the month request; loadScheduleList then posts the day request. Responses go to separate
 * callback classes that receive this activity. showSchedules refills the shared schedules list
 * behind the adapter, and markDays redraws the day markers. Deleting through the context menu is
 * offered only on the user's own calendar.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.ScheduleAdapter;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Schedule;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleManageActivity extends BaseActivity implements
		View.OnClickListener {

	int dayIndex;
	MaterialCalendarView calendarView;
	/**
	 * True while another person's calendar is shown; it hides the add and manage controls and
	 * decides what the self button does.
	 */
	boolean isOtherUser = false;
	private ListView listView;
	private RelativeLayout loadingLayout;
	/**
	 * Backs the adapter and is refilled in place, so context-menu positions index straight into
	 * it.
	 */
	List<Schedule> schedules = new ArrayList<Schedule>();
	private Button backToSelfButton;

	private Button manageButton;
	private TextView titleView;
	private ScrollView scrollView;
	private ImageButton addButton;
	private Choose contact;

	/**
	 * Formatted as yyyy-MM-dd, like the date values loadScheduleList sends.
	 */
	String today;
	/**
	 * Month is 1–12, and year is the full calendar year.
	 */
	int month, year;
	/**
	 * Either the signed-in user's name or the chosen contact's id; every request in this class
	 * uses it.
	 */
	String userId;
	ScheduleAdapter scheduleAdapter;
	List<Integer> selectedDays;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.schedule_title_text);
		addButton = (ImageButton) findViewById(R.id.schedule_add_btn);
		backToSelfButton = (Button) findViewById(R.id.schedule_manage_self_btn);
		manageButton = (Button) findViewById(R.id.schedule_manage_btn);

		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.my_participants_btn).setOnClickListener(this);
		findViewById(R.id.schedule_add_btn).setOnClickListener(this);

		findViewById(R.id.schedule_calendar_btn).setOnClickListener(this);
		findViewById(R.id.schedule_manage_self_btn).setOnClickListener(this);
		findViewById(R.id.schedule_manage_btn).setOnClickListener(this);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		scrollView = (ScrollView) findViewById(R.id.calendar_scroll);
		calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);
		calendarView.setSelectionColor(0xffcccccc);
		// Covers a contact that came in with the launching intent. A contact picked later is
		// handled in onActivityResult, which keeps the self button visible.
		if (isOtherUser) {
			userId = contact.getId();
			titleView.setText(contact.getName() + "的日程");

			addButton.setVisibility(View.GONE);
			backToSelfButton.setVisibility(View.GONE);
			manageButton.setVisibility(View.GONE);
		}
		// Called before listView is assigned, so anything it triggers synchronously runs while
		// listView is still null.
		setupCalendar();
		listView = (ListView) findViewById(R.id.schedule_list);
	}

	/**
	 * Shows a progress dialog before posting; dateString is expected in the same yyyy-MM-dd form
	 * as today.
	 */
	void loadScheduleList(String dateString) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getschedulelist");
		params.put("userid", userId);
		params.put("date", dateString);
		DialogUtil.showProgress(this, "请稍候……");
		ApiClient.post(params, new ScheduleListCallback(this));
	}

	/**
	 * Clears every decorator first, so markers from the previous month or user do not pile up
	 * under the new set.
	 */
	void markDays(List<Integer> daysOff) {
		calendarView.removeDecorators();
		calendarView.addDecorator(new ScheduleDayDecorator(this, daysOff));
	}

	/**
	 * Called again when switching to a contact, so the listeners are replaced and the month
	 * request goes out with the new userId.
	 */
	private void setupCalendar() {
		calendarView.setOnDateChangedListener(new ScheduleDateSelectListener(
				this));
		calendarView.setOnMonthChangedListener(new ScheduleMonthChangeListener(
				this));
		calendarView.setDateSelected(CalendarDay.today(), true);
		loadMonthSchedules();
	}

	/**
	 * The first call creates the adapter and item-click listener; later calls only notify it,
	 * because the list object is the same. The loading overlay is hidden in both cases.
	 */
	final void showSchedules(List<Schedule> scheduleList) {
		schedules.clear();
		schedules.addAll(scheduleList);
		if (scheduleAdapter == null) {
			scheduleAdapter = new ScheduleAdapter(this, schedules);
			listView.setAdapter(scheduleAdapter);
			listView.setOnItemClickListener(new ScheduleItemClickListener(this));
		} else {
			scheduleAdapter.notifyDataSetChanged();
		}
		listView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	final void loadMonthSchedules() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getmschedulelist");
		params.put("userid", userId);
		// Pads to two digits, so month 3 is sent as the year followed by "-03", and month 11 as
		// "-11".
		if (month < 10) {
			params.put("month", year + "-0" + month);
		} else {
			params.put("month", year + "-" + month);
		}
		ApiClient.post(params, new MonthScheduleCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 1 and 2 match the launches in onClick. Only today's list is reloaded after a
		// create, not the month markers.
		switch (requestCode) {
		case 1:
			// CreateScheduleActivity 创建日程
			if (resultCode == RESULT_OK) {
				loadScheduleList(today);
			}
			break;
		case 2:
			// ScheduleContactActivity
			if (resultCode == RESULT_OK) {
				// Switches this same instance to the contact's calendar and then unregisters the
				// list from the context menu, so deletes are no longer offered.
				contact = data.getParcelableExtra("contact");
				if (contact != null) {
					isOtherUser = true;
					userId = contact.getId();
					titleView.setText(contact.getName() + "的日程");
					addButton.setVisibility(View.GONE);
					// Unlike the intent path in initViews, the self button stays visible here and
					// gets new text, giving a way back.
					backToSelfButton.setText("回到自己的日程");
					manageButton.setVisibility(View.GONE);
					setupCalendar();
					loadScheduleList(today);
					unregisterForContextMenu(listView);
				}
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				loadScheduleList(today);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.schedule_calendar_btn:
			// Clears any selection before reselecting today, so only one day stays highlighted.
			calendarView.clearSelection();
			calendarView.setDateSelected(CalendarDay.today(), true);
			break;
		case R.id.schedule_add_btn:
		case R.id.schedule_manage_btn:
			startActivityForResult(new Intent(this, CreateScheduleActivity.class), 1);
			break;
		case R.id.schedule_manage_self_btn:
			// Returning to the user's own calendar starts a fresh instance with no contact extra
			// and finishes this one, rather than resetting the state here.
			if (isOtherUser) {
				Intent intent = new Intent(this, ScheduleManageActivity.class);
				startActivity(intent);
				finish();
			} else {
				startActivityForResult(
						new Intent(this, ScheduleContactActivity.class), 2);
			}
			break;
		case R.id.my_participants_btn:
			Intent intent = new Intent(this, SmartSearchActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_manage);
		brighten();

		contact = getIntent().getParcelableExtra("contact");
		// Defaults to true and is reset only when no contact extra arrived.
		isOtherUser = true;
		if (contact == null) {
			userId = MyApplication.getInstance().getHxUsername();
			isOtherUser = false;
		}

		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		today = sdf.format(now);
		// Date.getMonth is zero-based and getYear counts from 1900, hence the +1 and +1900.
		month = now.getMonth() + 1;
		year = now.getYear() + 1900;
		// initViews requests the current month, so year and month are set before it.
		initViews();
		loadScheduleList(today);
		if (!isOtherUser) {
			// Own calendar only, which matches the delete action using userId.
			registerForContextMenu(listView);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// If the menu info is not adapter info or the position is out of range, the method returns
		// before adding items, so no menu appears.
		try {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			int position = info.position;
			Schedule schedule = schedules.get(position);
			menu.setHeaderTitle(schedule.getName());
		} catch (Exception e) {
			return;
		}
		// Item id 1 deletes and item id 2 only closes the menu; onContextItemSelected handles only
		// id 1.
		menu.add(0, 1, 0, "删除日程"); // groupId, itemId, order, title
		menu.add(0, 2, 0, "取消");
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// Any failure, such as a stale position after the list changed, is printed and the
		// selection is dropped.
		try {
			Schedule schedule = schedules.get(info.position);
			switch (item.getItemId()) {
			case 1:
				Map<String, String> params = new HashMap<String, String>();
				params.put("acttype", "deleteschedule");
				params.put("userid", userId);
				params.put("scheduleid", schedule.getId());
				ApiClient.post(params, new DeleteScheduleCallback(this));

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onContextItemSelected(item);
	}
}
