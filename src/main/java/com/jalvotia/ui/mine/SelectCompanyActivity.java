/*
 * Loads the industry list into a spinner, then fetches and lists companies for an industry id.
 * onCreate checks the taskid extra, finds the views and calls loadIndustries, whose reply goes to
 * CommerceListCallback. showIndustries installs the spinner adapter with a ChooseSpinnerListener,
 * loadCompanies posts getcompanylist for the current user, and showCompanies refills the shared
 * company list and hides the empty view.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.net.ApiClient;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCompanyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * taskId is only checked for null in onCreate; a missing id produces a toast and nothing else.
	 */
	private String taskId, userId;
	private Spinner industrySpinner;
	ArrayAdapter<Choose> companyAdapter;
	TextView emptyView;
	private ListView companyList;
	/**
	 * Backs companyAdapter and is refilled in place, so the adapter is created only once.
	 */
	List<Choose> companies = new ArrayList<Choose>();
	private List<Choose> industries = new ArrayList<Choose>();

	/**
	 * Unlike loadCompanies, this request carries no user id.
	 */
	private void loadIndustries() {
		DialogUtil.showProgress(this, "请稍候……");
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcommercelist");
		ApiClient.post(params, new CommerceListCallback(this));
	}

	/**
	 * Shows a progress dialog and posts the user id with the chosen industry id; the reply goes to
	 * CompanyListCallback2.
	 */
	void loadCompanies(String industryId) {
		DialogUtil.showProgress(this, "请稍候……");
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcompanylist");
		params.put("userid", userId);
		params.put("industryid", industryId);
		ApiClient.post(params, new CompanyListCallback2(this));
	}

	/**
	 * A new adapter is built on every call, and the listener receives that adapter along with the
	 * activity.
	 */
	void showIndustries(List<Choose> list) {
		ArrayAdapter<Choose> industryAdapter = new ArrayAdapter<Choose>(this,
				android.R.layout.simple_spinner_item, list);
		industryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		industrySpinner.setAdapter(industryAdapter);
		industrySpinner.setOnItemSelectedListener(new ChooseSpinnerListener(
				this, industryAdapter));
	}

	final void showCompanies(List<Choose> list) {
		companies.clear();
		companies.addAll(list);
		if (companyAdapter == null) {
			companyAdapter = new ArrayAdapter<Choose>(this,
					android.R.layout.simple_list_item_1, companies);
			companyList.setAdapter(companyAdapter);
			companyList.setOnItemClickListener(new CompanyItemClickListener(
					this));
		} else {
			companyAdapter.notifyDataSetChanged();
		}
		// Hidden whenever results arrive, even if the list is empty.
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_company);

		userId = MyApplication.getInstance().getHxUsername();
		taskId = getIntent().getStringExtra("taskid");
		// The activity is not closed, so industry loading still goes ahead without a task id.
		if (taskId == null) {
			Toast.makeText(this, "没有获取到任务ID", Toast.LENGTH_SHORT).show();

		}

		industrySpinner = (Spinner) findViewById(R.id.industry_spinner);
		emptyView = (TextView) findViewById(R.id.load_finish_view);
		companyList = (ListView) findViewById(R.id.list_view);

		findViewById(R.id.back_btn).setOnClickListener(this);
		// Called last, once the spinner, list and empty view that showIndustries and showCompanies
		// use have been assigned.
		loadIndustries();
	}
}
