/*
 * Shows a menu screen and routes taps on it: the return button finishes the screen, and each of
 * the four office entries starts its own activity through an explicit Intent carrying no extras.
 * The activity is the single click listener for all five views, so onClick tells them apart by
 * view id.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class OfficeActivity extends BaseActivity implements
		View.OnClickListener
{
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.activity_office);
		
		this.findViewById(R.id.btn_return).setOnClickListener(this);
		this.findViewById(R.id.office_datalysis).setOnClickListener(this);
		this.findViewById(R.id.office_plan).setOnClickListener(this);
		this.findViewById(R.id.office_schedule).setOnClickListener(this);
		this.findViewById(R.id.office_task).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View arg0)
	{
		// Any id not listed here falls through the switch and is ignored.
		switch (arg0.getId())
		{
		case R.id.btn_return:
			this.finish();
			break;
		case R.id.office_datalysis:
			this.startActivity(new Intent(this, DataAnalyzeActivity.class));
			break;
		case R.id.office_plan:
			this.startActivity(new Intent(this, WorkReportActivity.class));
			break;
		case R.id.office_schedule:
			this.startActivity(new Intent(this, ScheduleManageActivity.class));
			break;
		case R.id.office_task:
			this.startActivity(new Intent(this, TaskManageActivity.class));
			break;
		}
	}
	
}
