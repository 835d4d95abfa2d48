/*
 * Takes free-text feedback and posts it as acttype addfeedback with the current user id, after a
 * minimum-length check. The reply is handled by FeedbackResponseHandler.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private EditText contentEdit;

	/**
	 * The text is trimmed before counting, and fewer than five characters shows a toast with no
	 * request. Example: "  abc  " trims to "abc", three characters, and is rejected.
	 */
	private void submitFeedback(String userID) {
		String content = contentEdit.getText().toString().trim();
		if(content.length()< 5){
			Toast.makeText(getApplicationContext(), "输入的内容不能少于5个字！", Toast.LENGTH_SHORT).show();
		}else{
		Map<String, String> map = new HashMap<String, String>();
		map.put("acttype", "addfeedback");
		// The user id comes from MyApplication at send time.
		map.put("userid", MyApplication.getInstance().getHxUsername());
		map.put("content", content);
		DialogUtil.showProgressDialog(this, null);
		ApiClient.post(map, new FeedbackResponseHandler(this));
	}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;
		case R.id.update_info_layout_btn_save:
			submitFeedback(MyApplication.getInstance().getHxUsername());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setupUI(findViewById(R.id.rl_root));
		brighten();

		findViewById(R.id.title_bar_btn_back).setOnClickListener(this);
		findViewById(R.id.update_info_layout_btn_save).setOnClickListener(this);
		// contentEdit is assigned here in onCreate, before any click can reach submitFeedback.
		contentEdit = (EditText) findViewById(R.id.activtiy_feedback_edt_content);
	}

}
