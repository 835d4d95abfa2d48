/*
 * Hosts one detail screen and picks its fragment from the intent extras: a business-circle id, a
 * company id, or otherwise a user whose info is fetched first. addDetailFragment builds the
 * fragment for the current type and adds it to the single container.
 */
package com.jalvotia.ui.trend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于显示用户的详细信息,包括可合作的（生意圈、商企圈）和个人
 */
public class DetailActivity extends BaseActivity {
	private boolean firstLoad = true;
	Fragment fragment;//用于填充内容，显示生意圈、商企圈、个人信息详情
	int type;//标识fragment的类型，1 生意圈，2 商企圈，3 个人
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_layout);
        brighten();
		
		// Used only to tell whether the requested user is the current one.
		String userid = MyApplication.instance.prefStore.getUserId();
		
		// a recreated screen already holds the fragment that the framework restored
		if (savedInstanceState != null)
			return;
		Intent intent = getIntent();
		
		String userId = intent.getStringExtra("userid");
		String commerceId = intent.getStringExtra("commerceid");
		String companyId = intent.getStringExtra("companyid");
		//根据传来的数据判断填充的是那个fragment
		if(commerceId != null && !"0".equals(commerceId)) {//生意圈
			type = 1;
			addDetailFragment(commerceId);
		} else if(companyId != null && !"0".equals(companyId)) {//商企圈
			type = 2;
			addDetailFragment(companyId);
		} else {//个人
			// A null userid, or one equal to the stored id, fetches the current user's own info by
			// username.
			if(userId != null && !userId.equals(userid)) {
				loadUserInfo(userId);
			} else {
				loadUserInfo(MyApplication.getInstance().getHxUsername());
			}
		}
	}
	
	/**
	 * 加载用户信息
	 */
	private void loadUserInfo(String userid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getmyinfo");
    	params.put("userid", userid);
    	
    	DialogUtil.showLoading(this, null);
		ApiClient.post(params, new MyInfoResponseHandler(this));
	}
	
	/**
	 * type must be set before the call because it picks the fragment; case 3 passes the id through
	 * newInstance, the other two through a constructor.
	 */
	final void addDetailFragment(String contentid) {
		switch(type) {
		case 1:
			fragment = new CCDetailFragment(contentid);
			break;
		case 2:
			fragment = new CompanyDetailFragment(contentid);
			break;
		case 3:
			fragment = PersonalDetailFragment.newInstance(contentid);
			break;
		}
		int id = R.id.fragment_container;//容器view,放置一个fragment
		getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
	}
}
