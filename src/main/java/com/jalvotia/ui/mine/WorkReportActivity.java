/*
 * Hosts the work report list. onCreate puts ReportListFragment.newInstance(0) into
 * work_report_container and lets WorkReportTabListener react to changes in reportTypeGroup. The
 * new-report button starts NewReportActivity with request code 1, and a RESULT_OK reply makes the
 * fragment in the container refresh.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

/**
 * Lists work reports. The radio group chooses which list is shown in work_report_container.
 */
public class WorkReportActivity extends BaseActivity implements View.OnClickListener {
	
	private RadioGroup reportTypeGroup;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.newReport:
			startActivityForResult(new Intent(this, NewReportActivity.class), 1);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_report);
		brighten();
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.newReport).setOnClickListener(this);
		reportTypeGroup = (RadioGroup) findViewById(R.id.reportTypeGroup);
		
		// The initial list is placed before the tab listener is attached, so it appears without
		// any checked-change event.
		getSupportFragmentManager().beginTransaction().replace(R.id.work_report_container, ReportListFragment.newInstance(0)).commit();
		reportTypeGroup.setOnCheckedChangeListener(new WorkReportTabListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The cast requires that the fragment in work_report_container be a ReportListFragment
		// whenever a result arrives.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			((ReportListFragment) getSupportFragmentManager().findFragmentById(R.id.work_report_container)).onRefresh();
		}
	}
	
}
