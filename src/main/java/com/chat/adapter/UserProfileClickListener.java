/*
 * Opens DetailActivity for the user id held in the application's preference store. It uses no
 * per-row data.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.DetailActivity;

class UserProfileClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	
	UserProfileClickListener(MessageAdapter adapter){
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra("userid", MyApplication.instance
				.prefStore.getUserId());
		adapter.activity.startActivity(intent);
	}
}
