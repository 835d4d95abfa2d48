package com.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

/**
 * The place of a location message (extras latitude, longitude, address). No map is drawn: the
 * screen shows the address and the coordinates it is given.
 */
public class BaiduMapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
		((TextView) findViewById(R.id.tv_location)).setText(getIntent().getDoubleExtra("latitude", 0) + ", "
				+ getIntent().getDoubleExtra("longitude", 0));
	}
}
