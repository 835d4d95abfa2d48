/*
 * Shows the repeat choices in a radio group and hands check changes to RepeatCheckedListener.
 * selectedRepeat starts at the no-repeat label, one of the four strings ScheduleDetailActivity
 * maps to codes 0–3, and back finishes the screen.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

/**
 *设置重复
 */
public class SetRepeatActivity extends BaseActivity implements View.OnClickListener {

	
	private RadioGroup repeatGroup;
	/**
	 * Package-private, with the first of the four repeat labels as its default.
	 */
	String selectedRepeat = "不重复";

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
		setContentView(R.layout.activity_set_repeat);
		brighten();

		findViewById(R.id.back_btn).setOnClickListener(this);
		repeatGroup = (RadioGroup) findViewById(R.id.repeat_group);
		repeatGroup.setOnCheckedChangeListener(new RepeatCheckedListener(this));
	}
}
