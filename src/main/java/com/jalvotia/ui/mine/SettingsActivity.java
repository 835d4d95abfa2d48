/*
 * Settings screen with feedback, about, cache clearing and logout entries. onCreate wires the
 * clicks and shows the current cache size in the clear-cache label. Clearing is confirmed in an
 * AlertDialog whose buttons go to ClearCacheDialogListener and CancelDialogListener, and logout
 * goes through ToastUtil.showConfirm with LogoutConfirmListener.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.CacheUtil;
import com.jalvotia.util.ToastUtil;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	TextView cacheSizeView;

	/**
	 * Both listeners receive this activity; the positive button's listener does the clearing.
	 */
	private void showClearCacheDialog() {
		new AlertDialog.Builder(this)
				.setTitle("清除缓存")
				.setMessage("确定要清除所有缓存吗？")
				.setPositiveButton("确定", new ClearCacheDialogListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this))
				.create().show();
	}

	/**
	 * Package-private and final; if CacheUtil throws, the trace is printed and "0K" is returned,
	 * so the label still renders.
	 */
	final String getCacheSize() {
		try {
			return CacheUtil.getTotalCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0K";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.feedback_text:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.clear_cache_text:
			showClearCacheDialog();
			break;
		case R.id.about_us_text:
			Intent intent = new Intent(this, AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.logout_btn:
			logout();
			break;
		default:
			break;
		}
	}

	/**
	 * Nothing happens until the user confirms; LogoutConfirmListener receives this activity.
	 */
	private void logout() {
		ToastUtil.showConfirm(this, "确认要退出登录吗？", new LogoutConfirmListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.about_us_text).setOnClickListener(this);
		findViewById(R.id.feedback_text).setOnClickListener(this);
		cacheSizeView = (TextView) findViewById(R.id.clear_cache_text);
		cacheSizeView.setOnClickListener(this);
		// Read once in onCreate, so the size shown stays the same until this text is set again.
		cacheSizeView.setText("清除缓存(" + getCacheSize() + ")");
		findViewById(R.id.logout_btn).setOnClickListener(this);
	}

}
