/*
 * Lets the user compose a task and post it to the server with acttype addtask. On creation it
 * shows a progress dialog, requests the commerce list through commerceListCallback, wires the five
 * clickable views to onClick and prepares a date dialog set to today. The commerce is picked in
 * CommerceSearchActivity and returned through onActivityResult with request code 1. The industry
 * comes through industryPicker and the date through datePicker. submitTask then checks the fields
 * and sends them together.
 */
package com.jalvotia.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.CommerceSearchActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.IndustryPicker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加任务
 *
 */
public class CreateTaskActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Sent as userid with the task; it is read from MyApplication in onCreate, so submitTask
	 * depends on onCreate having run.
	 */
	private String userId;
	List<Choose> commerces = new ArrayList<Choose>();
	IndustryPicker industryPicker;
	private DatePickerDialog datePicker;
	String unusedText = "";
	/**
	 * Stays null until a commerce comes back from CommerceSearchActivity, and submitTask refuses
	 * to send while it is null.
	 */
	private String commerceId;
	/**
	 * Package-visible and not assigned anywhere in this class; submitTask refuses to send while it
	 * is null.
	 */
	String industryId;
	private EditText titleInput;
	private TextView commerceNameView;
	TextView industryNameView;
	/**
	 * Holds the chosen date as text; submitTask treats an empty value as no date chosen.
	 */
	TextView dateView;
	private EditText descriptionInput;

	private ResponseCallback<String> commerceListCallback = new CreateTaskIndustryCallback(
			this);


	/**
	 * Validates the form in a fixed order: title, description, industry, commerce, date. The first
	 * failing check shows a toast and returns before anything is sent. Only when all checks pass
	 * is the progress dialog shown and the request issued with AddTaskCallback.
	 */
	private void submitTask() {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("acttype", "addtask");
			map.put("userid", userId);
			// The length checks below measure the URL-encoded text, not what was typed. An ASCII
			// letter stays one character, but a Chinese character becomes nine (three %XX groups).
			// So a two-character Chinese title encodes to 18 characters and passes the minimum of
			// 5, while "abcd" stays at 4 and fails.
			String taskName = URLEncoder.encode(titleInput.getText().toString()
					.trim(), "utf-8");
			if (taskName.length() < 5) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("name", taskName);
			String description = URLEncoder.encode(descriptionInput.getText()
					.toString().trim(), "utf-8");
			// Same rule for the description: the encoded length must reach 10, so four Chinese
			// characters (36 encoded) pass and nine ASCII letters fail.
			if (description.length() < 10) {
				Toast.makeText(this, "描述不得少于10个字！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			map.put("description", description);
			if (industryId == null) {
				Toast.makeText(this, "请选择行业！", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("industryid", industryId);
			if (commerceId == null) {
				Toast.makeText(this, "请选择商会！", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("commerceid", commerceId);

			String date = dateView.getText().toString().trim();
			if (date.length() < 1) {
				Toast.makeText(this, "请选择时间！", Toast.LENGTH_SHORT).show();
				return;
			}
			map.put("date", date);
			DialogUtil.showProgressDialog(this, null);
			ApiClient.request(map, new AddTaskCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	// 从网络载入商会列表
	private void loadCommerceList() {
		DialogUtil.showProgressDialog(this, null);
		Map<String, String> map = new HashMap<>();
		map.put("acttype", "getcommercelist");
		ApiClient.request(map, commerceListCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are ignored unless the launched screen reported RESULT_OK, so backing out of the
		// commerce search leaves the earlier choice intact.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 商会选择返回
			case 1:
				if (data != null) {
					Choose commerce = (Choose) data
							.getParcelableExtra("commerce");
					if (commerce != null) {
						commerceNameView.setText(commerce.getName());
						commerceId = commerce.getId();
					}
				}
				break;
			default:
				break;
			}
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		// 选择所属商会
		case R.id.community_select_layout:
			// Opens the commerce search for a result with request code 1, which onActivityResult
			// reads back.
			Intent i = new Intent(this, CommerceSearchActivity.class);
			startActivityForResult(i, 1);
			break;
		case R.id.industry_select_layout:
			// industryPicker is built when the industry list arrives; until then only a wait toast.
			if (industryPicker == null) {
				Toast.makeText(this, "正在初始化，请稍候！", Toast.LENGTH_SHORT).show();
				break;
			}
			industryPicker.show();
			// The dismiss listener is attached on each opening, after show, and replaces any
			// earlier one.
			industryPicker
					.setOnDismissListener(new TaskIndustryDismissListener(this));
			break;
		case R.id.date_select_layout:
			// datePicker is created at the end of onCreate, so it exists by the time any click
			// arrives.
			datePicker.show();
			break;
		case R.id.commit_button:
			submitTask();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_task);
		setupUI(findViewById(R.id.root_layout));
		brighten();
		userId = MyApplication.getInstance().getHxUsername();
		loadCommerceList();
		findViewById(R.id.back_button).setOnClickListener(this);
		findViewById(R.id.commit_button).setOnClickListener(this);
		findViewById(R.id.community_select_layout).setOnClickListener(this);
		findViewById(R.id.industry_select_layout).setOnClickListener(this);
		findViewById(R.id.date_select_layout).setOnClickListener(this);
		titleInput = (EditText) findViewById(R.id.title_input);
		commerceNameView = (TextView) findViewById(R.id.community_select_text);
		industryNameView = (TextView) findViewById(R.id.industry_select_text);
		dateView = (TextView) findViewById(R.id.date_select_text);
		descriptionInput = (EditText) findViewById(R.id.description_input);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so the dialog
		// opens on today's date.
		datePicker = new DatePickerDialog(this,
				new CreateTaskDateSetListener(this), year, month, day);
	}



}
