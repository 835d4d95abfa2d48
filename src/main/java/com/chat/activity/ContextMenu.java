package com.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;

/**
 * The long-press menu of a text message (extras position and type): copy answers result 1, delete
 * result 2, each with the position.
 */
public class ContextMenu extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.context_menu_for_text);
		findViewById(R.id.copy).setOnClickListener(this);
		findViewById(R.id.delete).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		setResult(v.getId() == R.id.copy ? 1 : 2,
				new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
		finish();
	}
}
