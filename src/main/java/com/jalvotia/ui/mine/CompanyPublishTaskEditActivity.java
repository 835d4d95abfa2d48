package com.jalvotia.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Task;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.CommerceSearchActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.IndustryPicker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits a company's task, sending only the fields that differ from the loaded task.
 */
public class CompanyPublishTaskEditActivity extends BaseActivity implements View.OnClickListener {

	private TextView statusView;
	private Button submitButton;
	private EditText nameEdit;
	private TextView commerceView;
	TextView industryView;
	TextView dateView;
	private EditText descriptionEdit;
	IndustryPicker industryPicker;
	private DatePickerDialog datePicker;
	private Task task;
	private String userId;
	private String commerceId;
	String industryId;
	String date;
	List<Choose> companies;
	/**
	 * Built once when the activity is created, holding a reference to it, and used for the
	 * commerce list request.
	 */
	private ResponseCallback<String> callback = new IndustrySearchCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_task_edit);
		brighten();
		
		userId = MyApplication.getInstance().getHxUsername();
		// This is null when the intent has no "task" extra, and the form is then left empty.
		task = getIntent().getParcelableExtra("task");
		companies = new ArrayList<Choose>();
		
		bindViews();
		loadCommerceList();
	}

	private void bindViews() {
		statusView = (TextView) findViewById(R.id.title);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.et_task_name);
		dateView = (TextView) findViewById(R.id.task_date);
		descriptionEdit = (EditText) findViewById(R.id.et_description);
		industryView = (TextView) findViewById(R.id.task_industry);
		commerceView = (TextView) findViewById(R.id.task_commerce);
		findViewById(R.id.btn_search_task_commerce).setOnClickListener(this);
		findViewById(R.id.btn_select_task_industry).setOnClickListener(this);
		findViewById(R.id.btn_select_task_date).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		// DatePickerDialog months are zero-based, so month 1 opens on the second month.
		datePicker = new DatePickerDialog(this, new TaskDateSetListener(this), 2015, 1, 1);
		if (task != null)
			showTask(task);
	}

	private void showTask(Task task) {
		try {
			nameEdit.setText(task.getName());
			commerceView.setText(task.getCommerce());
			industryView.setText(task.getIndustry());
			dateView.setText(task.getDatetime());
			descriptionEdit.setText(URLDecoder.decode(task.getDescription(), "utf-8"));
			// Statuses 0, 2, 5 and 6 reveal the submit button. 1, 3, 4 and unknown codes leave it
			// as the layout has it.
			switch (Integer.parseInt(task.getStatus())) {
			case 0:
				statusView.setText("任务详情" + "(新任务)");
				submitButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				statusView.setText("任务详情" + "(执行中)");
				break;
			case 2:
				statusView.setText("任务详情" + "(已过期)");
				submitButton.setVisibility(View.VISIBLE);
				break;
			case 3:
				statusView.setText("任务详情" + "(已完成)");
				break;
			case 4:
				statusView.setText("任务详情" + "(待确认)");
				break;
			case 5:
				statusView.setText("任务详情" + "(未指派)");
				submitButton.setVisibility(View.VISIBLE);
				break;
			case 6:
				statusView.setText("任务详情" + "(已拒绝)");
				submitButton.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void loadCommerceList() {
		DialogUtil.showLoading(this, null);
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcommercelist");
		ApiClient.request(params, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_search_task_commerce:
			startActivityForResult(new Intent(this, CommerceSearchActivity.class), 95);
			break;
		case R.id.btn_select_task_industry:
			// industryPicker is assigned outside onClick, so until then the user only gets a wait
			// toast.
			if (industryPicker != null)
				industryPicker.show();
			else
				Toast.makeText(this, "正在初始化，请稍候！", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_select_task_date:
			if (datePicker != null)
				datePicker.show();
			break;
		case R.id.btn_submit:
			submitEdit();
			break;
		}
	}

	/**
	 * Trimmed field texts are compared with the loaded task, and only differing ones join the
	 * request.
	 */
	private void submitEdit() {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("acttype", "edittask");
			params.put("userid", userId);
			params.put("taskid", task.getId());
			String name = nameEdit.getText().toString().trim();
			if (!name.equals(task.getName()))
				params.put("name", URLEncoder.encode(name, "utf-8"));
			// commerceId is set only from the search result for request 95.
			if (!commerceView.getText().toString().trim().equals(task.getCommerce()))
				params.put("commerceid", commerceId);
			if (!industryView.getText().toString().trim().equals(task.getIndustry()))
				params.put("industryid", industryId);
			// date stays null until the user picks one
			if (date != null && !date.equals(task.getDatetime()))
				params.put("date", date);
			// Compared in encoded form because the stored description is encoded; for example "a
			// b" becomes "a+b" before the check.
			String description = URLEncoder.encode(descriptionEdit.getText().toString().trim(), "utf-8");
			if (!description.equals(task.getDescription()))
				params.put("description", description);
			DialogUtil.showLoading(this, null);
			ApiClient.request(params, new EditTaskCallback(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 95 matches the commerce search started in onClick. Null data or a missing "commerce"
		// keeps the previous choice.
		if (requestCode == 95 && resultCode == RESULT_OK) {
			if (data != null) {
				Choose choose = data.getParcelableExtra("commerce");
				if (choose != null) {
					commerceView.setText(choose.getName());
					commerceId = choose.getId();
				}
			}
		}
	}

}
