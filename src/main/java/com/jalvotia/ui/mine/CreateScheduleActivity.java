/*
 * Collects the fields of a new schedule entry and posts them as an "addschedule" request. Type,
 * contacts, repeat and reminder come back from child activities under request codes 102 to 105 and
 * are kept in fields. The all-day and private checkboxes update their flags through
 * onCheckedChanged. The all-day flag decides whether the start and end times use a date dialog or
 * the ExtendPicker, whose listeners receive this activity. submitSchedule checks the required
 * fields in order and stops at the first missing one with a toast. It adds optional fields only
 * when they are set, then passes the reply to AddScheduleCallback.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.model.Choose;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.ExtendPicker;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//创建日程
public class CreateScheduleActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {
	String label;
	private Choose type;
	private Choose remind;
	private EditText nameEdit;
	private RelativeLayout dateLayout;
	private RelativeLayout allDayPickerLayout;
	private ImageView iconView;
	/**
	 * Package-private, and submitSchedule reads both time views' text as the start and end values.
	 */
	TextView startTimeView;
	TextView endTimeView;
	private CheckBox allDayCheck;
	private TextView repeatView;
	private CheckBox privateCheck;
	private Button typeButton;
	private TextView contactsView;
	private TextView remindView;
	private EditText remarkEdit;
	private String userId;
	private boolean allDay;
	private boolean isPrivate;
	private ExtendPicker picker;
	private DatePickerDialog datePicker;
	private List<AtContactModel> contacts;
	/**
	 * -1 means no repeat has been chosen yet, and in that case submitSchedule leaves out "repeat".
	 */
	private int repeat = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_create);
		setupUI(findViewById(R.id.root));
		brighten();
		userId = MyApplication.getInstance().getHxUsername();
		initViews();
	}

	private void initViews() {
		typeButton = (Button) findViewById(R.id.type);
		nameEdit = (EditText) findViewById(R.id.name);
		dateLayout = (RelativeLayout) findViewById(R.id.date);
		allDayPickerLayout = (RelativeLayout) findViewById(R.id.all_day_picker);
		iconView = (ImageView) findViewById(R.id.icon);
		startTimeView = (TextView) findViewById(R.id.start_time);
		endTimeView = (TextView) findViewById(R.id.end_time);
		allDayCheck = (CheckBox) findViewById(R.id.all_day);
		privateCheck = (CheckBox) findViewById(R.id.is_private);
		contactsView = (TextView) findViewById(R.id.contact);
		repeatView = (TextView) findViewById(R.id.repeat);
		remindView = (TextView) findViewById(R.id.remind);
		remarkEdit = (EditText) findViewById(R.id.remark);
		picker = new ExtendPicker(this);
		// The date dialog opens on today's date. Calendar.MONTH counts from 0, which matches what
		// DatePickerDialog expects.
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		datePicker = new DatePickerDialog(this,
				new ScheduleDateSetListener(this), year, month, day);
		initListeners();
	}

	// 初始化按钮监听器
	private void initListeners() {
		findViewById(R.id.cancel_reply).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		typeButton.setOnClickListener(this);
		findViewById(R.id.iod_date).setOnClickListener(this);
		findViewById(R.id.choose_start_time).setOnClickListener(this);
		findViewById(R.id.choose_end_time).setOnClickListener(this);
		findViewById(R.id.choose_contact).setOnClickListener(this);
		findViewById(R.id.choose_repeat).setOnClickListener(this);
		findViewById(R.id.choose_remind).setOnClickListener(this);
		allDayCheck.setOnCheckedChangeListener(this);
		privateCheck.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_reply:
			finish();
			break;
		case R.id.submit:
			submitSchedule();
			break;
		case R.id.type:
			startActivityForResult(new Intent(this, ChooseTypeActivity.class),
					102);
			break;
		case R.id.iod_date:
			dateLayout.setVisibility(View.GONE);
			allDayPickerLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.choose_start_time:
			// The allDay flag is read when the button is tapped, so toggling the checkbox
			// afterwards changes which picker opens next time. The start and end buttons share one
			// dialog and one picker, so each tap installs its own listener and replaces the one
			// set before.
			if (allDay) {
				datePicker.show();
				datePicker.setOnDismissListener(new ScheduleDateDismissListener(
						this));
			} else {
				picker.show();
				picker.setOnConfirmListener(new ScheduleConfirmListener(this));
			}
			break;
		case R.id.choose_end_time:
			if (allDay) {
				datePicker.show();
				datePicker.setOnDismissListener(new ScheduleEndDismissListener(
						this));
			} else {
				picker.show();
				picker.setOnConfirmListener(new ScheduleEndConfirmListener(this));
			}
			break;
		case R.id.choose_repeat:
			startActivityForResult(new Intent(this, SetRepeatActivity.class),
					104);
			break;
		case R.id.choose_remind:
			startActivityForResult(new Intent(this, RemindActivity.class), 105);
			break;
		case R.id.choose_contact:
			startActivityForResult(new Intent(this,
					ChooseRelationActivity.class), 103);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored. In each case, an exception such as a null data
		// intent leaves the earlier value in place and only prints a stack trace.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 102:
				try {
					type = data.getParcelableExtra("type");
					typeButton.setText(type.getName());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 103:
				try {
					// The displayed names are joined with commas, so ["Ann", "Bo"] shows as
					// "Ann,Bo".
					contacts = data
							.getParcelableArrayListExtra("contacts");
					int size = contacts.size();
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < size; i++) {
						sb.append(contacts.get(i).getName());
						if (i < size - 1)
							sb.append(",");
					}
					contactsView.setText(sb.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 104:
				try {
					String data2 = data.getStringExtra("repeat");
					repeatView.setText(data2);
					// Text that matches none of the four labels is still shown, but repeat keeps
					// whatever value it had before.
					if ("不重复".equals(data2)) {
						repeat = 0;
					} else if ("每天重复".equals(data2)) {
						repeat = 1;
					} else if ("每周重复".equals(data2)) {
						repeat = 2;
					} else if ("每月重复".equals(data2)) {
						repeat = 3;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 105:
				try {
					remind = data.getParcelableExtra("remind");
					remindView.setText(remind.getName());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Checks run in the order name, type, start time, end time. The first missing one shows a
	 * toast and returns before any request is sent.
	 */
	private void submitSchedule() {
		try {
			Map<String, String> params = new HashMap<String, String>();

			params.put("acttype", "addschedule");
			params.put("userid", userId);

			String name = nameEdit.getText().toString().trim();
			if (name.length() == 0) {
				Toast.makeText(this, "请输入日程名称！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				params.put("name", name);
			}

			if (type == null) {
				Toast.makeText(this, "请选择类型！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				params.put("typeid", type.getId());
			}

			params.put("allday", String.valueOf(allDay ? 1 : 0));

			String startTime = startTimeView.getText().toString().trim();
			// Text shorter than 3 characters counts as no time chosen.
			if (startTime.length() < 3) {
				Toast.makeText(this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				params.put("startdate", startTime);
			}

			String endTime = endTimeView.getText().toString().trim();
			if (endTime.length() < 3) {
				Toast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				params.put("enddate", endTime);
			}

			params.put("privates", String.valueOf(isPrivate ? 1 : 0));

			// Ids are joined with commas, so ids 7 and 9 give "7,9". A chosen but empty list sends
			// an empty "parkake" value, and null contacts leave the key out.
			StringBuilder sb = new StringBuilder();
			if (contacts != null) {
				int size = contacts.size();
				for (int i = 0; i < size; i++) {
					sb.append(contacts.get(i).getId());
					if (i < size - 1)
						sb.append(",");
				}
				params.put("parkake",
						sb.toString());
			}

			if (repeat != -1) {
				params.put("repeat", String.valueOf(repeat));
			}

			if (remind != null) {
				params.put("alertid", remind.getId());
			}

			String remark = remarkEdit.getText().toString().trim();
			if (remark.length() > 0) {
				// Only the remark is URL-encoded as UTF-8, so a space becomes "+". The name is
				// sent unencoded.
				params.put("remark", URLEncoder.encode(remark, "utf-8"));
			}
			DialogUtil.showLoading(this, null);
			ApiClient.request(params, new AddScheduleCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.all_day:
			allDay = isChecked;
			break;
		case R.id.is_private:
			isPrivate = isChecked;
			break;
		}
	}
}
