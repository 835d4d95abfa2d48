/*
 * Edits an existing schedule received as the "schedule" intent extra. onCreate reads the user id
 * and the schedule, initViews pre-fills the form, and only after that are listeners bound. The
 * type is picked in ChooseTypeActivity under request code 102. Dates come from a DatePickerDialog
 * when all-day is on, and from an ExtendPicker otherwise. One dialog of each kind serves both the
 * start and end fields, and the listener attached at click time decides which field is filled.
 * submitSchedule checks the form and sends "editschedule" with an AddScheduleResponseHandler.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Schedule;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.ExtendPicker;

import java.util.HashMap;
import java.util.Map;

public class ModifyScheduleActivity extends BaseActivity implements
		OnCheckedChangeListener, OnClickListener {
	private ImageView typeArrow;
	private Button typeButton;
	private EditText nameEdit;
	private CheckBox allDayBox;
	TextView startDateView;
	TextView endDateView;
	private DatePickerDialog datePicker;
	private ExtendPicker picker;
	/**
	 * Decides which picker opens for the start and end dates, and is sent as "1" or "0" on submit.
	 */
	private boolean allDay;
	private Schedule schedule;
	private String userId;
	/**
	 * Stays null until a type is picked, and typeid is sent only when it is set.
	 */
	private Choose selectedType;
	String scheduleText;

	private void initViews() {
		typeButton = (Button) this.findViewById(R.id.type);
		nameEdit = (EditText) this.findViewById(R.id.name);
		typeArrow = (ImageView) this.findViewById(R.id.type_arrow);
		startDateView = (TextView) this.findViewById(R.id.start_date);
		endDateView = (TextView) this.findViewById(R.id.end_date);
		allDayBox = (CheckBox) this.findViewById(R.id.all_day);
		picker = new ExtendPicker(this);
		// Created once and reused for both date fields. Its dismiss listener is swapped on each
		// start or end tap.
		datePicker = new DatePickerDialog(this,
				new ScheduleDateSetListener2(this), 2015, 1, 1);
		// Pre-fills the form only when a schedule extra was given. This must run after the views
		// above are found.
		if (this.schedule != null)
			this.fillForm(schedule);
	}

	/**
	 * Only non-null fields overwrite the layout's defaults. The all-day box is checked only when
	 * allday is exactly "1"; its listener is not set yet, so allDay is set here too.
	 */
	private void fillForm(Schedule schedule) {
		String typename = schedule.getTypename();
		if (typename != null)
			this.typeButton.setText(typename);
		String content = schedule.getName();
		if (content != null)
			this.nameEdit.setText(content);
		String startDate = schedule.getStartdate();
		if (startDate != null)
			this.startDateView.setText(startDate);
		String endDate = schedule.getEnddate();
		if (endDate != null)
			this.endDateView.setText(endDate);
		String allday = schedule.getAllday();
		if ("1".equals(allday)) {
			this.allDayBox.setChecked(true);
			this.allDay = true;
		}

	}

	private void bindListeners() {
		this.findViewById(R.id.back).setOnClickListener(this);
		this.findViewById(R.id.submit).setOnClickListener(this);
		typeButton.setOnClickListener(this);
		this.findViewById(R.id.start).setOnClickListener(this);
		this.findViewById(R.id.end).setOnClickListener(this);
		allDayBox.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 102 comes from the type button. A missing "type" extra leaves selectedType
		// null, and the resulting exception is printed, so the button text stays unchanged.
		if (Activity.RESULT_OK == resultCode)
			switch (requestCode) {
			case 102:
				try {
					this.selectedType = data.getParcelableExtra("type");
					this.typeButton.setText(selectedType.getName());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the all-day box is handled. Toggling it changes which picker the next date tap
		// opens, but it does not clear dates already entered.
		switch (buttonView.getId()) {
		case R.id.all_day:
			this.allDay = isChecked;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.type:
			startActivityForResult(new Intent(ModifyScheduleActivity.this,
					ChooseTypeActivity.class), 102);
			break;
		case R.id.start:
			// The dialog is shown first and then given a new dismiss listener. The next dismissal
			// therefore goes to the start-date handler even if the end field used this dialog
			// before.
			if (allDay) {
				datePicker.show();
				datePicker
						.setOnDismissListener(new StartDateDismissListener(
								ModifyScheduleActivity.this));
				break;
			} else {
				// The time picker's confirm listener is likewise replaced on each tap, so one
				// ExtendPicker serves both fields.
				picker.show();
				picker.setOnConfirmListener(new StartDateConfirmListener(
						this));
				break;
			}
		case R.id.end:
			if (allDay) {
				datePicker.show();
				datePicker
						.setOnDismissListener(new EndDateDismissListener(
								ModifyScheduleActivity.this));
				break;
			} else {
				picker.show();
				picker.setOnConfirmListener(new EndDateConfirmListener(this));
				break;
			}
		// Each date branch ends in its own break, so the start and end cases never fall through
		// into submit.
		case R.id.submit:
			submitSchedule();
			break;
		}
	}

	/**
	 * Builds the edit request in steps, and each failed check shows a toast and returns before any
	 * request is sent. Exceptions are printed.
	 */
	private void submitSchedule() {
		try {
			Map<String, String> argsMap = new HashMap<String, String>();
			argsMap.put("acttype", "editschedule");
			argsMap.put("userid", userId);
			// Uses the id of the schedule passed in. Without that extra this call throws, and the
			// catch below prints the exception.
			argsMap.put("scheduleid", schedule.getId());

			String name = this.nameEdit.getText().toString().trim();
			// The name is sent only when it differs from the stored one. For example, with a
			// stored name of "Meeting", an edit to "" shows a toast and stops, an edit to
			// "Meeting" sends no name key, and an edit to "Review" sends name=Review.
			if (!name.equals(schedule.getName()))
				if (name.length() < 1) {
					Toast.makeText(this, "请输入日程名称", Toast.LENGTH_SHORT).show();
					return;
				} else
					argsMap.put("name", name);

			if (selectedType != null)
				argsMap.put("typeid", selectedType.getId());

			// Always sent, even when unchanged.
			argsMap.put("allday", allDay ? "1" : "0");
			String startDate = this.startDateView.getText().toString().trim();
			// Any text shorter than three characters counts as not chosen. The same rule applies
			// to the end date below.
			if (startDate.length() < 3) {
				Toast.makeText(this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				argsMap.put("startdate", startDate);
			}
			String endDate = this.endDateView.getText().toString().trim();
			if (endDate.length() < 3) {
				Toast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				argsMap.put("enddate", endDate);
			}
			// The progress dialog appears only after every check has passed.
			DialogUtil.showProgressDialog(this, null);
			ApiClient.request(argsMap,
					new AddScheduleResponseHandler(
							this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modfy_schedule);
		this.userId = MyApplication.getInstance().getHxUsername();
		// This is null when the extra is absent, and fillForm is then skipped.
		schedule = getIntent().getParcelableExtra("schedule");
		this.initViews();
		bindListeners();
	}
}
