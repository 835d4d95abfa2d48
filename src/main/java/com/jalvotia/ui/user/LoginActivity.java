/*
 * Login screen that signs a user in by posting the entered username and password to the API. It
 * skips the form when a login was saved and auto-login is on, lets the user continue as a guest,
 * and offers a dialog for choosing a registration type. The remember checkbox writes the
 * auto-login flag to the application's preference store, and onCreate reads that flag back before
 * deciding whether to auto-login. Server replies go to the separate handler held in loginCallback.
 */
package com.jalvotia.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.ResetPwdActivity;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.UserPrefs;
import com.easemob.chat.EMChatManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private EditText usernameField;
	private EditText passwordField;
	private CheckBox rememberCheckBox;
	private boolean rememberPassword = false;
	/**
	 * Built once per activity with a reference back to it, so every login request from this screen
	 * reports to the same handler.
	 */
	private ResponseCallback<String> loginCallback = new LoginResponseHandler(this);
	AlertDialog dialog;

	/**
	 * Each call builds a new dialog from cus_dialog. The three menu rows and the cancel button
	 * each get a listener holding this activity, which can reach the dialog through the dialog
	 * field.
	 */
	private void showLoginMenu() {
		dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View loginMenu = View.inflate(this, R.layout.cus_dialog, null);
		View windowMenu = loginMenu.findViewById(R.id.commerceMenu);
		View windowMenu1 = loginMenu.findViewById(R.id.companyMenu);
		View windowMenu2 = loginMenu.findViewById(R.id.personalMenu);
		ImageButton imgbtn = (ImageButton) loginMenu.findViewById(R.id.cancel);
		windowMenu.setOnClickListener(new LoginCommerceClickListener(this));
		windowMenu1.setOnClickListener(new LoginCompanyClickListener(this));
		windowMenu2.setOnClickListener(new LoginPersonClickListener(this));
		imgbtn.setOnClickListener(new LoginCancelClickListener(this));
		builder.setView(loginMenu);
		dialog = builder.create();
		dialog.show();
	}

	private void tryAutoLogin() {
		UserPrefs preferences = new UserPrefs(this);
		// Both conditions must hold: a saved login in UserPrefs and the remember flag, which
		// onCreate has already loaded from prefStore when this runs.
		if (preferences.isLoggedIn() && rememberPassword) {
			MyApplication.getInstance().setLoggedIn(true);
			MyApplication.getInstance().onUserLogin();
			MyApplication.getInstance().loadUserData();
			MyApplication.getInstance().refreshUserData();
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("loginOrNot", true);
			startActivity(intent);
			finish();
			// The chat login starts after finish() has been called, so its result arrives while
			// this screen is closing. The chat user name is the stored user id prefixed with yd.
			EMChatManager.getInstance().login(
					"yd" + MyApplication.getInstance().prefStore.getUserId(),
					"YOUR_CHAT_PASSWORD",
					new LoginChatCallback(this));
		}
	}

	private void attemptLogin() {
		Map<String, String> requestData = new HashMap<String, String>();
		
		// Input is trimmed, so a field holding only spaces counts as empty and stops the request
		// with a toast. The password is checked only after the username passes.
		String username = usernameField.getText().toString().trim();
		if (username.length() < 1) {
			Toast.makeText(
					this,
					"请输入用户名！",
					Toast.LENGTH_SHORT).show();
		} else {
			String password = passwordField.getText().toString().trim();
			if (password.length() < 1) {
				Toast.makeText(this,
						"请输入密码！",
						Toast.LENGTH_SHORT).show();
			} else {
				requestData.put("username", username);
				requestData.put("password", password);
				requestData.put("acttype", "loginuser");
				// This method does not dismiss the progress dialog it shows here.
				DialogUtil.showProgress(this, null);
				ApiClient.request(requestData, loginCallback);
			}
		}
	}

	/**
	 * Results are ignored, including the one from the reset-password screen started with request
	 * code 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Back asks the application to finish every activity it tracks instead of only closing this
	 * screen, and super is not called.
	 */
	public void onBackPressed() {
		MyApplication.getInstance().finishAllActivities();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.remember:
			// Keeps the in-memory flag and the stored auto-login setting in step on every toggle.
			rememberPassword = isChecked;
			MyApplication.getInstance().prefStore
					.setAutoLogin(rememberPassword);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginInBtn:
			attemptLogin();
			break;
		case R.id.newRegisterBtn:
			showLoginMenu();
			break;
		case R.id.forget:
			startActivityForResult(new Intent(this, ResetPwdActivity.class), 1);
			break;
		case R.id.login_guest:
			// Guest entry clears the session in the application: not initialized, empty chat name,
			// logged out, and role and status set to -1.
			MyApplication.getInstance().isInitialized = false;
			MyApplication.getInstance().setHxUsername("");
			MyApplication.getInstance().setLoggedIn(false);
			MyApplication.getInstance().setRole(-1);
			MyApplication.getInstance().setStatus(-1);
			startActivity(new Intent(this, MainActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setupUI(findViewById(R.id.parent));
		usernameField = (EditText) findViewById(R.id.userName);
		passwordField = (EditText) findViewById(R.id.passWord);
		rememberCheckBox = ((CheckBox) findViewById(R.id.remember));
		rememberPassword = MyApplication.getInstance().prefStore
				.isAutoLogin();
		// The listener is attached before setChecked, so restoring a saved true value fires
		// onCheckedChanged and writes the same value back to prefStore.
		rememberCheckBox.setOnCheckedChangeListener(this);
		if (rememberPassword) {
			rememberCheckBox.setChecked(true);
		}
		findViewById(R.id.login_guest).setOnClickListener(this);
		// An intent whose reset extra equals reset skips auto-login, so the form is shown. A
		// missing extra still allows auto-login.
		String reset = getIntent().getStringExtra("reset");
		if (reset == null || !reset.equals("reset")) {
			tryAutoLogin();
		}

		if (mTintManager != null) {
			mTintManager.setStatusBarTintEnabled(false);
		}
	}

	protected void onResume() {
		super.onResume();
	}
}
