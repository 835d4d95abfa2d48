/*
 * Shows one task that a company user has received, and lets the user quit it or give a reason for
 * rejecting it. onCreate reads the user id and the "taskid" extra, binds the views and then asks
 * for "gettaskinfo". bindTask fills the screen from a Task and uses the numeric status to choose
 * which extra rows appear. The quit button calls exitTask with type 1, and the reject button opens
 * a dialog whose listener objects take over from there. Both requests show a loading dialog first
 * and pass the reply to a callback object that receives this activity.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Task;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CompanyReceivedTaskActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Package-private, and no code in this class assigns it. exitTask reads its id, so it must be
	 * non-null before quit is pressed.
	 */
	Task task;
	private LinearLayout actionLayout;
	private TextView statusView;
	private Button quitButton;
	private Button rejectButton;
	private TextView nameView;
	private TextView commerceView;
	private TextView industryView;
	private TextView createTimeView;
	private TextView datetimeView;
	private TextView descriptionView;
	private String userId;
	private String taskId;
	private RelativeLayout reasonLayout;
	private TextView reasonView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_receivedtask);
		brighten();
		userId = MyApplication.getInstance().getHxUsername();
		// This is null when the intent has no "taskid" extra, and it is then put into the request
		// as null.
		taskId = getIntent().getStringExtra("taskid");
		// The views must be bound before loadTaskInfo runs, because bindTask writes into them once
		// the reply arrives.
		initViews();
		loadTaskInfo();
	}

	private void initViews() {
		findViewById(R.id.cancel).setOnClickListener(this);
		actionLayout = (LinearLayout) findViewById(R.id.action);
		statusView = (TextView) findViewById(R.id.title);
		quitButton = (Button) findViewById(R.id.quit);
		quitButton.setOnClickListener(this);
		rejectButton = (Button) findViewById(R.id.reject_quit);
		rejectButton.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.name);
		commerceView = (TextView) findViewById(R.id.commerce);
		industryView = (TextView) findViewById(R.id.industry);
		createTimeView = (TextView) findViewById(R.id.create_time);
		datetimeView = (TextView) findViewById(R.id.datetime);
		descriptionView = (TextView) findViewById(R.id.description);
		reasonLayout = (RelativeLayout) findViewById(R.id.layout_reason);
		reasonView = (TextView) findViewById(R.id.reason);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		case R.id.quit:
			// Type 1 carries no reason, since exitTask adds "reason" only for type 2.
			exitTask(1, null);
			break;
		case R.id.reject_quit:
			showRejectDialog();
			break;
		}
	}

	// 取消任务原因窗口
	private void showRejectDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_cancel, null);
		Button replyButton = (Button) view.findViewById(R.id.add);
		Button cancelButton = (Button) view.findViewById(R.id.cancel_reply);
		EditText msgEdit = (EditText) view.findViewById(R.id.reject_msg);
		builder.setView(view);
		final AlertDialog dialog;
		dialog = builder.create();
		// The reply listener gets the text field but not the dialog, while the cancel listener
		// gets the dialog so it can close it.
		replyButton.setOnClickListener(new ReplyClickListener(this, msgEdit));
		cancelButton.setOnClickListener(new CancelDialogClickListener(this,
				dialog));
		dialog.show();
	}

	private void loadTaskInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gettaskinfo");
		params.put("userid", userId);
		params.put("taskid", taskId);
		DialogUtil.showLoading(this, null);
		ApiClient.request(params, new TaskInfoCallback(this));
	}

	/**
	 * The description is URL-decoded as UTF-8, so for example "a%20b" shows as "a b". Statuses 0
	 * (new) and 4 (awaiting confirmation) reveal the action bar, and 6 (rejected) reveals the
	 * reason row. Statuses 1 to 3 change only the title, and 5 or any unlisted number leaves the
	 * title as it was.
	 */
	final void bindTask(Task task) {
		try {
			nameView.setText(task.getName());
			commerceView.setText(task.getCommerce());
			industryView.setText(task.getIndustry());
			datetimeView.setText(task.getDatetime());
			createTimeView.setText(task.getCreatetime());
			descriptionView.setText(URLDecoder.decode( task.getDescription(),"utf-8"));
			// A non-numeric or null status throws an exception here that the
			// UnsupportedEncodingException catch does not handle.
			switch (Integer.parseInt(task.getStatus())) {
			case 0:
				statusView.setText("任务详情" + "(新任务)");
				actionLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				statusView.setText("任务详情" + "(执行中)");
				break;
			case 2:
				statusView.setText("任务详情" + "(已过期)");
				break;
			case 3:
				statusView.setText("任务详情" + "(已完成)");
				break;
			case 4:
				statusView.setText("任务详情" + "(待确认)");
				actionLayout.setVisibility(View.VISIBLE);
				break;
			case 6:
				statusView.setText("任务详情" + "(已拒绝)");
				reasonLayout.setVisibility(View.VISIBLE);
				reasonView.setText(task.getReason());
				break;
			}
		} catch (UnsupportedEncodingException e) {
			// If decoding fails, the status title and the action rows are left unset.
			e.printStackTrace();
		}
	}

	final void exitTask(int type, String reason) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", userId);
		params.put("acttype", "exittask");
		// The id comes from the task field, not from taskId.
		params.put("taskid", task.getId());
		params.put("type", String.valueOf(type));
		// The reason is sent only for type 2; types 1 and others send no "reason" key.
		if (type == 2) {
			params.put("reason", reason);
		}
		DialogUtil.showLoading(this, null);
		ApiClient.request(params, new ExitTaskCallback(this));
	}


}
