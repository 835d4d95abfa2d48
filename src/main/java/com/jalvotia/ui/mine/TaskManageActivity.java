/*
 * Shows the task management screen as a fragment chosen by the user's role: role 1 gets the
 * commerce fragment and any other role the company one.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

/**
 * 任务管理
 */
public class TaskManageActivity extends BaseActivity {
	/**
	 * Used only within onCreate; after recreation the framework's restored fragment is shown, not
	 * this one.
	 */
	private Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_manage);
		brighten();
		if (MyApplication.getInstance().getRole() == 1) {
			fragment = new CommerceTaskManageFragment();
		} else {
			fragment = new CompanyTaskManageFragment();
		}
		// a recreated screen already holds the fragment that the framework restored
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.task_fragment_container, fragment).commit();
	}

}
