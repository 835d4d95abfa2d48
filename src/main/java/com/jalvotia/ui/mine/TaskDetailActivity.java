package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener{
	
	private String taskId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		brighten();
		// getStringExtra returns null when the extra is absent, and the fragment then receives
		// null.
		taskId = getIntent().getStringExtra("taskid");
		
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// The screen's content is CompanyTaskPublishFragment, built for the task id taken from the
		// launching intent.
		// a recreated screen already holds the fragment that the framework restored
		if (savedInstanceState == null)
			transaction.add(R.id.task_fragment_container, new CompanyTaskPublishFragment(taskId)).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
