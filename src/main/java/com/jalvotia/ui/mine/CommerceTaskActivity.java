package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Task;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one task to a commerce user, who can assign it to a chosen company or exit it with a
 * reason.
 */
public class CommerceTaskActivity extends BaseActivity implements View.OnClickListener {

	Task task;
	private TextView taskNameView;
	private TextView companyNameView;
	private TextView industryView;
	private TextView createTimeView;
	private TextView taskDateView;
	private TextView descriptionView;
	private TextView statusTitleView;
	private LinearLayout acceptLayout;
	private Button assignButton;
	private RelativeLayout rejectLayout;
	private LinearLayout assignLayout;
	private Choose selectedCompany;
	private TextView reasonView;
	private String taskId;
	private String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_commerce_task);
	    brighten();
	    taskId = getIntent().getStringExtra("taskid");
	    userId = MyApplication.getInstance().getHxUsername();
	    bindViews();
	    // bindViews must run first, because showTask writes into every view field it sets.
	    loadTask();
	}

	private void loadTask() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gettaskinfo");
		params.put("userid", userId);
		params.put("taskid", taskId);
		DialogUtil.showLoading(this, null);
		ApiClient.request(params, new TaskInfoCallback2(this));
	}
	
	/**
	 * Status is parsed as an int, and a non-numeric value throws NumberFormatException, which the
	 * catch below does not cover. Only 0, 5 and 6 reveal an extra panel, and status 6 also fills
	 * the reason. Unknown codes leave the title unchanged.
	 */
	void showTask(Task task) {
		try {
			taskNameView.setText(task.getName());
			industryView.setText(task.getIndustry());
			companyNameView.setText(task.getCompany());
			taskDateView.setText(task.getDatetime());
			createTimeView.setText(task.getCreatetime());
			// The description arrives URL-encoded in UTF-8. Decoding turns "%E4%BD%A0" back into
			// one character and "+" into a space.
			descriptionView.setText(URLDecoder.decode(task.getDescription(), "utf-8"));
			switch (Integer.parseInt(task.getStatus())) {
			case 0:
				statusTitleView.setText("任务详情" + "(新任务)");
    			acceptLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				statusTitleView.setText("任务详情" + "(执行中)");
				break;
			case 2:
				statusTitleView.setText("任务详情" + "(已过期)");
				break;
			case 3:
				statusTitleView.setText("任务详情" + "(已完成)");
				break;
			case 4:
				statusTitleView.setText("任务详情" + "(待确认)");
				break;
			case 5:
				statusTitleView.setText("任务详情" + "(未指派)");
				assignLayout.setVisibility(View.VISIBLE);
				break;
			case 6:
				statusTitleView.setText("任务详情" + "(已拒绝)");
				rejectLayout.setVisibility(View.VISIBLE);
				reasonView.setText(task.getReason());
				break;

			default:
				break;
			}
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	private void bindViews() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_select_company).setOnClickListener(this);
		assignLayout = (LinearLayout) findViewById(R.id.assign_LAY);
		acceptLayout = (LinearLayout) findViewById(R.id.accept_LAY);
		statusTitleView = (TextView) findViewById(R.id.title);
		descriptionView = (TextView) findViewById(R.id.task_description);
		findViewById(R.id.btn_reject).setOnClickListener(this);
		findViewById(R.id.btn_agree).setOnClickListener(this);
		assignButton = (Button) findViewById(R.id.btn_assign);
		assignButton.setOnClickListener(this);
		taskNameView = (TextView) findViewById(R.id.name);
		companyNameView = (TextView) findViewById(R.id.task_company);
		industryView = (TextView) findViewById(R.id.task_industry);
		createTimeView = (TextView) findViewById(R.id.task_createtime);
		taskDateView = (TextView) findViewById(R.id.task_date);
		rejectLayout = (RelativeLayout) findViewById(R.id.reason_layout);
		reasonView = (TextView) findViewById(R.id.task_reason);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// selectedCompany is set only by a successful company pick, and confirmAssign reads its
		// name, so the null check must stay.
		case R.id.btn_agree:
			if (selectedCompany == null) {
				ToastUtil.showToast(this, "请选择指派企业！");
				return;
			}
			confirmAssign();
			break;
		case R.id.btn_reject:
			showExitDialog();
			break;
		case R.id.btn_assign:
			if (selectedCompany == null) {
				ToastUtil.showToast(this, "请选择指派企业！");
				return;
			}
			confirmAssign();
			break;
		case R.id.btn_select_company:
			Intent intent = new Intent(this, SelectCompanyActivity.class);
			intent.putExtra("taskid", taskId);
			// Request code 1 is the one onActivityResult matches to read the chosen company.
			startActivityForResult(intent, 1);
			break;
		}
	}

	/**
	 * The confirm listener is given the EditText itself rather than its text, so it reads whatever
	 * is typed at click time.
	 */
	private void showExitDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_task_assign, null);
		Button confirm = (Button) view.findViewById(R.id.btn_confirm);
		Button cancel = (Button) view.findViewById(R.id.btn_cancel);
		EditText content = (EditText) view.findViewById(R.id.et_task_content);
		builder.setView(view);
		final AlertDialog dialog = builder.create();
		// 确定按钮
		confirm.setOnClickListener(new TaskContentClickListener(this, content));
		// 取消按钮
		cancel.setOnClickListener(new CancelDialogClickListener2(this, dialog));
		dialog.show();
	}

	private void confirmAssign() {
		ToastUtil.showConfirm(this, "你选择了\n" + selectedCompany.getName() + "\n来执行您的任务\n是否确定？", 
				new TaskAssignDialogListener(this));
	}
	
	/**
	 * Needs selectedCompany to be non-null, because its id is sent as companyid.
	 */
	final void assignTask() {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("acttype", "assigntask");
		requestParams.put("userid", userId);
		requestParams.put("taskid", taskId);
		requestParams.put("companyid", selectedCompany.getId());
		DialogUtil.showLoading(this, null);
		ApiClient.request(requestParams, new AssignTaskCallback(this));
	}
	
	/**
	 * The reason is URL-encoded in UTF-8 before sending, and type is always "2". If encoding
	 * throws, neither the loading dialog nor the request happens.
	 */
	void exitTask(String reason) {
		try {
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("acttype", "exittask");
			requestParams.put("userid", userId);
			requestParams.put("taskid", taskId);
			requestParams.put("type", "2");
			requestParams.put("reason", URLEncoder.encode(reason, "utf-8"));
			DialogUtil.showLoading(this, null);
			ApiClient.request(requestParams, new RejectTaskCallback(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick keeps any company chosen earlier.
		if (resultCode != RESULT_OK)  // 此处的 RESULT_OK 是系统自定义得一个常量
			return;
		
		switch (requestCode) {
		case 1:
			// The picked company comes back as a Parcelable under "company", and its name replaces
			// the task's company text.
			selectedCompany = (Choose) data.getParcelableExtra("company");
			companyNameView.setText(selectedCompany.getName());
			break;

		default:
			break;
		}
	}
	
}
