package com.jalvotia.ui.mine;

import android.os.Bundle;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class RechargeActivity extends BaseActivity
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		brighten();
		// a recreated screen already holds the fragment that the framework restored
		if (savedInstanceState == null)
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.phone_layout, new RechargeFragment()).commit();
	}
}
