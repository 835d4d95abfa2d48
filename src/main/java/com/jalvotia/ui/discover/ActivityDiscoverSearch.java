package com.jalvotia.ui.discover;

import android.os.Bundle;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class ActivityDiscoverSearch extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity_discover_search);
	}
}
