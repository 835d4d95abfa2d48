/*
 * Builds and submits a daily report. The report holds content, a plan, approvers and related
 * contacts, all stamped with today's date. Approvers and related contacts are picked in
 * ChooseRelationActivity with request codes 1 and 2, and the returned lists replace the stored
 * ones. validateAndSubmit checks the inputs in order and stops at the first failure. submitReport
 * URL-encodes the text fields and sends "addreport" with an AddReportResponseHandler.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReportActivity extends BaseActivity implements OnClickListener{
	private EditText contentEdit;
	private EditText planEdit;
	private TextView dateView;
	private TextView approverView;
	private TextView relationView;
	/**
	 * Both lists are replaced wholesale by the lists returned from ChooseRelationActivity.
	 */
	private List<AtContactModel> approvers = new ArrayList<AtContactModel>();
	private List<AtContactModel> relations = new ArrayList<AtContactModel>();
	
	
	/**
	 * Joins ids with commas and no trailing comma. For example, ids 3 and 7 give "3,7", and an
	 * empty list gives "".
	 */
	private  String joinIds(List<AtContactModel> list){
		StringBuffer sb = new StringBuffer();
		int len = list.size();
		for (int i=0;i<len;i++){
			sb.append(list.get(i).getId());
			if (i<len-1) sb.append(",");
		}
		return sb.toString();
	}
	
	/**
	 * Joins names with the same comma rule, for display only.
	 */
	private String joinNames(List<AtContactModel> list){
		StringBuffer sb = new StringBuffer();
		int len = list.size();
		for (int i=0;i<len;i++){
			sb.append(list.get(i).getName());
			if (i<len-1) sb.append(",");
		}
		return sb.toString();
	}
	
	private void initViews(){
		dateView = (TextView)findViewById(R.id.date);
		// Shows today's date in the device's default time zone. The submitted date is computed
		// again at submit time, not read from this view.
		dateView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
		contentEdit = (EditText)findViewById(R.id.content);
		planEdit = (EditText)findViewById(R.id.plan);
		approverView = (TextView) findViewById(R.id.approver);
		relationView = (TextView) findViewById(R.id.relation);
		this.findViewById(R.id.back).setOnClickListener(this);
		this.findViewById(R.id.submit).setOnClickListener(this);
		this.findViewById(R.id.approve).setOnClickListener(this);
		this.findViewById(R.id.relate).setOnClickListener(this);
		this.findViewById(R.id.my_reports).setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_report);
		setupUI(findViewById(R.id.root_container));
		brighten();
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.back:
			this.finish();
			break;
		case R.id.submit:
		   validateAndSubmit();
			break;
		case R.id.approve:
			// Type 1 with request code 1 picks approvers, and type 2 with request code 2 picks
			// related contacts.
			Intent approveIntent = new Intent(NewReportActivity.this,ChooseRelationActivity.class);
			approveIntent.putExtra("type", 1);
			startActivityForResult(approveIntent,1);
			break;
		case R.id.relate:
			Intent relateIntent = new Intent(NewReportActivity.this,ChooseRelationActivity.class);
			relateIntent.putExtra("type", 2);
			startActivityForResult(relateIntent,2);
			break;
		}
	}

    /**
     * A null user id shows a toast and sends nothing. Content and plan are URL-encoded as UTF-8,
     * while the date and the id lists are sent as they are.
     */
    private void submitReport(String date,String content,String plan,String approvers,String relations){
    	try {
			Map<String,String> argsMap = new HashMap<String,String>();
			argsMap.put("acttype", "addreport");
			String userId = MyApplication.getInstance().getHxUsername();
			if (userId == null){
				Toast.makeText(this, "未获取到用户！", Toast.LENGTH_SHORT).show();
				return;
			}
			argsMap.put("userid",userId);
			argsMap.put("date", date);
			argsMap.put("content", URLEncoder.encode(content, "utf-8"));
			argsMap.put("plan", URLEncoder.encode(plan, "utf-8"));
			argsMap.put("readovers",approvers);
			argsMap.put("correlation",relations);
			DialogUtil.showProgressDialog(this, null);
			ApiClient.request(argsMap, new AddReportResponseHandler(NewReportActivity.this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
	
    private void validateAndSubmit(){
    	// Computed at the moment of submission, so a report submitted after midnight carries the
    	// new day.
    	String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    	String content = contentEdit.getText().toString().trim();
    	// Both texts must have at least 5 characters after trimming, counted as Java chars.
    	if (content.length()<5){
    		Toast.makeText(this, "输入的内容不能少于5个字", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	String plan = planEdit.getText().toString().trim();
    	if (plan.length()<5){
    		Toast.makeText(this, "输入的内容不能少于5个字", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// Approvers are checked first, then related contacts, and both lists must be non-empty.
    	if (approvers.size() == 0){
    		Toast.makeText(this, "请选择批阅人！", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	String approversStr = joinIds(approvers);
    	if (relations.size() == 0){
    		Toast.makeText(this, "请选择关联人！", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	String relationStr = joinIds(relations);
    	submitReport(date, content, plan, approversStr, relationStr);
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_OK == resultCode)
			switch(requestCode){
			case 1:
				// The returned list replaces any earlier selection, and the label is rebuilt from
				// its names.
				approvers  = data.getParcelableArrayListExtra("contacts");
				approverView.setText(joinNames(approvers));
				break;
			case 2:
				relations  = data.getParcelableArrayListExtra("contacts");
				relationView.setText(joinNames(relations));
				break;
			}
	}

}
