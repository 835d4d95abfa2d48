package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the companies of one commerce account.
 */
public class CompanyListActivity extends BaseActivity implements View.OnClickListener {
	
	ListView companyList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_list);
		findViewById(R.id.back).setOnClickListener(this);
		companyList = (ListView) findViewById(R.id.listview);
		// The "userid" extra is sent as commerceid. The request's own userid is always the
		// logged-in user.
		loadCompanies(getIntent().getStringExtra("userid"));
	}

	private void loadCompanies(String commerceId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcompanylist");
		params.put("userid", MyApplication.getInstance().getHxUsername());
		params.put("commerceid", commerceId);
		DialogUtil.showLoading(this, null);
		ApiClient.request(params, new CompanyListCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}
	
}
