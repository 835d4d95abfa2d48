/*
 * Shows the smart search layout, whose close button finishes the activity; any other click is
 * ignored.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class SmartSearchActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_search);
		// Only the close button is registered here, so it is the only view that reaches onClick.
		findViewById(R.id.smart_search_close).setOnClickListener(this);
		brighten();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.smart_search_close:
			finish();
			break;

		default:
			break;
		}
	}

}
