/*
 * Shows one schedule and lets the user edit its time, participants, repeat rule, alert and remark,
 * or delete it. onCreate reads the schedule id and, if a userid extra is present, switches to
 * read-only mode before initViews decides whether to wire or hide the edit controls. loadSchedule
 * posts a getscheduleinfo request whose reply goes to ScheduleInfoCallback; bindSchedule copies a
 * Schedule into the text views. Each edit button starts a child activity with its own request
 * code, and onActivityResult matches that code to update the view and post an editschedule
 * request. The schedule field is read for those intents and requests, so it must be set before any
 * edit.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Schedule;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Indexed by the numeric repeat code: bindSchedule maps "2" to the third entry, and case 104
	 * of onActivityResult maps the same four labels back to 0–3, so the order must stay in step
	 * with both.
	 */
	private final String[] repeatOptions = new String[] { "不重复", "每天重复",
			"每周重复", "每月重复" };
	/**
	 * 联系人列表页面传递过来的联系人对象
	 */
	private List<AtContactModel> contactList;
	/**
	 * Set in onCreate before initViews runs, because initViews reads it once to choose between
	 * wiring and hiding the edit controls.
	 */
	private boolean readOnly = false;
	/**
	 * Taken from the "scheduleid" intent extra and sent by loadSchedule; it may be null if the
	 * extra is absent.
	 */
	String scheduleId;
	/**
	 * Package-private; passed as the "schedule" extra to every editor and read for its id in each
	 * editschedule request in onActivityResult.
	 */
	Schedule schedule;
	private TextView titleView, typeView, nameView, startDateView, endDateView,
			participantsView, repeatView, alertView, remarkView;
	/**
	 * The window's decor view, used only as the anchor for showAtLocation in showMoreMenu.
	 */
	private View rootView;
	/**
	 * Hidden as whole rows in read-only mode, not just their edit buttons.
	 */
	private RelativeLayout participantsLayout, repeatLayout;

	/**
	 * Joins names, each followed by a comma, and stops at the fourth. For example
	 * ["A","B","C","D","E"] gives "A,B,C," plus the suffix, while ["A","B"] gives "A,B," with no
	 * suffix.
	 */
	private String getParkakeString(String[] contacts) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < contacts.length; i++) {
			// The check runs before appending, so the suffix appears only when there are more than
			// three names; exactly three names end the loop normally.
			if (i == 3) {
				sb.append("等三人");
				break;
			}
			sb.append(contacts[i]).append(",");
		}
		return sb.toString();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_text);
		typeView = (TextView) findViewById(R.id.schedule_type_text);
		startDateView = (TextView) findViewById(R.id.schedule_start_date_text);
		endDateView = (TextView) findViewById(R.id.schedule_end_date_text);
		nameView = (TextView) findViewById(R.id.schedule_name_text);
		participantsView = (TextView) findViewById(R.id.schedule_participants_text);
		repeatView = (TextView) findViewById(R.id.schedule_repeat_text);
		alertView = (TextView) findViewById(R.id.schedule_alert_text);
		remarkView = (TextView) findViewById(R.id.schedule_remark_text);

		participantsLayout = (RelativeLayout) findViewById(R.id.schedule_participants_layout);
		repeatLayout = (RelativeLayout) findViewById(R.id.schedule_repeat_layout);
		// In read-only mode none of the edit listeners are set, so onClick can only receive the
		// back button.
		if (!readOnly) {
			findViewById(R.id.schedule_edit_time_btn).setOnClickListener(this);
			findViewById(R.id.schedule_edit_relation_btn).setOnClickListener(
					this);
			findViewById(R.id.schedule_edit_repeat_btn).setOnClickListener(this);
			findViewById(R.id.schedule_edit_alert_btn).setOnClickListener(this);
			findViewById(R.id.schedule_edit_name_btn).setOnClickListener(this);
			findViewById(R.id.more_menu_btn).setOnClickListener(this);
		} else {
			participantsLayout.setVisibility(View.GONE);
			repeatLayout.setVisibility(View.GONE);
			findViewById(R.id.schedule_edit_time_btn).setVisibility(View.GONE);
			findViewById(R.id.schedule_edit_relation_btn).setVisibility(
					View.GONE);
			findViewById(R.id.schedule_edit_repeat_btn)
					.setVisibility(View.GONE);
			findViewById(R.id.schedule_edit_alert_btn).setVisibility(View.GONE);
			findViewById(R.id.schedule_edit_name_btn).setVisibility(View.GONE);
			findViewById(R.id.more_menu_btn).setVisibility(View.GONE);
		}
		findViewById(R.id.back_btn).setOnClickListener(this);
	}

	/**
	 * A null field leaves the view's previous text in place, but the participant and repeat fields
	 * have no null check.
	 */
	void bindSchedule(Schedule schedule2) {
		String name = schedule2.getName();
		if (name != null) {
			nameView.setText(name);
		}
		String type = schedule2.getTypename();
		if (type != null) {
			typeView.setText(type);
		}

		String startDate = schedule2.getStartdate();
		if (startDate != null) {
			startDateView.setText(startDate);
		}
		String endDate = schedule2.getEnddate();
		if (endDate != null) {
			endDateView.setText(endDate);
		}

		String parkake = schedule2.getParkakename();

		// Only a comma-separated list goes through the three-name shortening; a single name is
		// shown unchanged.
		if (parkake.contains(",")) {
			String[] names = parkake.split(",");
			participantsView.setText(getParkakeString(names));
		} else {
			participantsView.setText(parkake);
		}

		// The repeat value must parse as an integer from 0 to 3. Non-numeric text throws
		// NumberFormatException, and any other number is outside repeatOptions.
		int repeat = Integer.parseInt(schedule2.getRepeat());
		repeatView.setText(repeatOptions[repeat]);

		String remind = schedule2.getAlert();
		if (remind != null) {
			alertView.setText(remind);
		}

		String remark = schedule2.getRemark();
		if (remark != null) {
			remarkView.setText(remark);
		}
	}

	/**
	 * The dialog owns its EditText. RemarkSaveListener receives both the field and the dialog, and
	 * the cancel listener receives only the dialog.
	 */
	private void showEditNameDialog() {
		View dialogView = View.inflate(this, R.layout.dialog_edit_publisher,
				null);
		EditText remarkEdit = (EditText) dialogView
				.findViewById(R.id.remark_edittext);
		Button confirmButton = (Button) dialogView.findViewById(R.id.ok_btn);
		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);

		final Dialog dialog = new Dialog(this, R.style.TipsDialog);
		dialog.setContentView(dialogView);

		confirmButton.setOnClickListener(new RemarkSaveListener(this,
				remarkEdit, dialog));

		cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.show();
	}

	/**
	 * Called from onCreate and again when ModifyScheduleActivity returns OK (request 1), so edited
	 * times are re-fetched rather than patched locally.
	 */
	final void loadSchedule() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getscheduleinfo");
		params.put("userid", MyApplication.getInstance().getHxUsername());
		params.put("scheduleid", scheduleId);
		ApiClient.post(params, new ScheduleInfoCallback(this));
	}

	/**
	 * A popup the size of the parent shows delete and cancel. A touch listener on its content view
	 * and outside-touch handling let it be dismissed by tapping around the buttons; focusable lets
	 * it take key events.
	 */
	private void showMoreMenu() {
		View dialogView = View.inflate(this, R.layout.dialog_delete_assigned,
				null);

		Button deleteButton = (Button) dialogView.findViewById(R.id.delete_btn);
		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);

		final PopupWindow popupWindow = new PopupWindow(dialogView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		deleteButton.setOnClickListener(new ScheduleDeleteClickListener(this,
				popupWindow));
		cancelButton
				.setOnClickListener(new PopupDismissListener(this, popupWindow));
		dialogView.setOnTouchListener(new PopupTouchListener(this, popupWindow));

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.CompSaveMenuAnim);
		// Anchored to rootView, which onCreate must have assigned before any click can reach this
		// method.
		popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Anything but RESULT_OK is ignored, so a cancelled editor changes neither the view nor
		// the server.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// ModifyScheduleActivity
				loadSchedule();
				break;
			case 2:
				// ChooseRelationActivity
				contactList = data.getParcelableArrayListExtra("contacts");
				int count = contactList.size();
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < count; i++) {
					sb.append(contactList.get(i).getName());
					if (i < count - 1) {
						sb.append(",");
					}
				}
				participantsView.setText(sb.toString());
				sb = new StringBuffer();
				for (int i = 0; i < count; i++) {
					sb.append(contactList.get(i).getId());
					if (i < count - 1) {
						sb.append(",");
					}
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("acttype", "editschedule");
				params.put("userid", MyApplication.getInstance().getHxUsername());
				params.put("scheduleid", schedule.getId());
				params.put("parkake", sb.toString());
				ApiClient.post(params, new ScheduleRemarkEditCallback(this));
				break;
			case 104:
				// SetRepeatActivity
				String repeatText = data.getStringExtra("repeat");
				repeatView.setText(repeatText);
				// Stays -1 if the returned label matches none of the four, and is then sent as
				// "-1".
				int repeat = -1;
				if ("不重复".equals(repeatText)) {
					repeat = 0;
				} else if ("每天重复".equals(repeatText)) {
					repeat = 1;
				} else if ("每周重复".equals(repeatText)) {
					repeat = 2;
				} else if ("每月重复".equals(repeatText)) {
					repeat = 3;
				}
				params = new HashMap<String, String>();
				params.put("acttype", "editschedule");
				params.put("userid", MyApplication.getInstance().getHxUsername());
				params.put("scheduleid", schedule.getId());
				params.put("repeat", String.valueOf(repeat));
				ApiClient.post(params, new RepeatEditCallback(this));
				break;
			case 105:
				// RemindActivity
				Choose remind = data.getParcelableExtra("remind");
				alertView.setText(remind.getName());
				params = new HashMap<String, String>();
				params.put("acttype", "editschedule");
				params.put("userid", MyApplication.getInstance().getHxUsername());
				params.put("scheduleid", schedule.getId());
				params.put("alertid", remind.getId());
				ApiClient.post(params, new ScheduleRemarkEditHandler(this));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Every editor receives the current schedule and is started with the request code that
	 * onActivityResult switches on: 1, 2, 104 or 105.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_menu_btn:
			showMoreMenu();
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.schedule_edit_name_btn:
			showEditNameDialog();
			break;
		case R.id.schedule_edit_time_btn:
			Intent intent1 = new Intent(this, ModifyScheduleActivity.class);
			intent1.putExtra("schedule", schedule);
			startActivityForResult(intent1, 1);
			break;
		case R.id.schedule_edit_relation_btn:
			Intent intent2 = new Intent(this, ChooseRelationActivity.class);
			intent2.putExtra("schedule", schedule);
			startActivityForResult(intent2, 2);
			break;
		case R.id.schedule_edit_repeat_btn:
			Intent intent3 = new Intent(this, SetRepeatActivity.class);
			intent3.putExtra("schedule", schedule);
			startActivityForResult(intent3, 104);
			break;
		case R.id.schedule_edit_alert_btn:
			Intent intent4 = new Intent(this, RemindActivity.class);
			intent4.putExtra("schedule", schedule);
			startActivityForResult(intent4, 105);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews calls findViewById.
		setContentView(R.layout.activity_view_schedule);

		// The popup anchor must be attached to the window.
		rootView = getWindow().getDecorView();

		Intent intent = getIntent();
		scheduleId = intent.getStringExtra("scheduleid");

		// Only whether the extra is present matters; its value is never used.
		String userId = intent.getStringExtra("userid");
		if (userId != null) {
			readOnly = true;
		}

		initViews();

		// Runs last, after scheduleId is read and the views exist.
		loadSchedule();

	}
}
