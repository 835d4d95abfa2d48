package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.jalvotia.ui.primary.BaseActivity;

public class SmartSearchActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968672);
		// The only view given a click listener; other ids fall through to default and do nothing.
		findViewById(2131296455).setOnClickListener(this);
		brighten();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131296455:
			finish();
			break;

		default:
			break;
		}
	}

}
