package com.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;

/**
 * A confirm shown as a dialog-themed screen: extras msg, title (optional), cancel (shows the cancel
 * button) and position. OK answers RESULT_OK with the position; cancel answers RESULT_CANCELED.
 */
public class AlertDialog extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		TextView titleView = (TextView) findViewById(R.id.title);
		String title = getIntent().getStringExtra("title");
		titleView.setText(title);
		titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.btn_cancel).setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
		}
		finish();
	}
}
