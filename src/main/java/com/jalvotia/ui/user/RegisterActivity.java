/*
 * Registration screen whose activity only hosts RegisterActivityFragment. The fragment collects
 * username, mobile, SMS code and a password typed twice, requests an SMS code from the API, and
 * submits the registration with a role taken from the launching intent. Validation runs field by
 * field and stops at the first failure, marking it with an error or a toast. The SMS reply handler
 * stores the returned code in smsCode, and submission goes ahead only when the typed code equals
 * it. Tapping get-code starts a 60-second countdown task alongside the request.
 */
package com.jalvotia.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.constant.AppConstants;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.mine.WebActivity;
import com.jalvotia.ui.primary.ActionBarFragment;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.RegexUtil;
import com.jalvotia.util.UserPrefs;
import com.jalvotia.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

	@SuppressLint("ValidFragment")
	public static class RegisterActivityFragment extends ActionBarFragment {
		/**
		 * Set by the constructor and again in onCreate from getActivity(), so a fragment created
		 * through the empty constructor still gets its activity.
		 */
		RegisterActivity activity2;

		public RegisterActivityFragment() {
		}

		public RegisterActivityFragment(RegisterActivity activity) {
			activity2 = activity;
		}

		Handler handler3 = new Handler();
		Runnable countdownRunnable;
		/**
		 * countdownSeconds and countdownRunnable are shared with CountdownTask, which receives
		 * this fragment; handler3 is the handler the first run is posted to.
		 */
		int countdownSeconds;
		/**
		 * Starts empty and is filled by the SMS reply handler. An empty code field is rejected
		 * before the comparison, so no submission passes before a code has arrived.
		 */
		String smsCode = "";
		TextView getCodeButton;
		private EditText usernameField;
		private EditText mobileField;
		private EditText codeField;
		EditText passwordField;
		EditText confirmPasswordField;
		private CheckBox showPasswordBox;
		Button submitButton;
		/**
		 * Set to 1, 2 or 3 for commerce, company or person from the registerType extra; it stays 0
		 * for any other value.
		 */
		int registerRole;
		private UserPrefs prefs;

		private void doRegister(String username, String mobile, String code,
				String pwd, String registerRole, String deviceId) {
			DialogUtil.showProgress(getActivity(), "请稍候……");
			Map<String, String> data = new HashMap<String, String>();
			data.put("acttype", "registeruser");
			data.put("mobile", mobile);
			data.put("username", username);
			data.put("role", registerRole);
			data.put("password", pwd);
			data.put("smscode", code);
			data.put("deviceid", deviceId);
			char[] tempCHs = new char[pwd.length()];
			for (int i = 0; i < pwd.length(); i++) {
				tempCHs[i] = pwd.charAt(i);
			}
			ApiClient.request(data, new RegisterResponseHandler2(this));
		}

		/**
		 * Checks in a fixed order and stops at the first failure. The order is: username present
		 * and only letters and digits, mobile present and matching the pattern, code present,
		 * password and confirmation present and equal after trimming, then code equal to smsCode.
		 */
		private void validateInput() {
			if (ViewUtils.isEmpty(activity2.getApplicationContext(), usernameField)) {
				usernameField
						.setError("用户名不能为空！");
			} else {
				String username = usernameField.getText().toString().trim();
				if (RegexUtil.containsPattern(username, "^[A-Za-z0-9]+$")) {
					if (ViewUtils.isEmpty(activity2.getApplicationContext(), mobileField)) {
						mobileField.setError("手机号码不能为空！");
					} else {
						String mobile = mobileField.getText().toString().trim();
						if (RegexUtil
								.containsPattern(mobile, "^[1](3|4|5|6|7|8)[0-9]{9}$")) {
							if (ViewUtils.isEmpty(activity2.getApplicationContext(), codeField)) {
								codeField.setError("验证码不能为空！");
							} else {
								String code = codeField.getText().toString()
										.trim();
								if (ViewUtils.isEmpty(activity2.getApplicationContext(), passwordField)) {
									passwordField.setError("密码不能为空！");
								} else {
									String pwd = passwordField.getText()
											.toString().trim();
									if (ViewUtils.isEmpty(activity2.getApplicationContext(), confirmPasswordField)) {
										confirmPasswordField
												.setError("密码不能为空！");
									} else {
										if (pwd.equals(confirmPasswordField
												.getText().toString().trim())) {
											if (this.smsCode.equals(code)) {
												// The device id is read from UserPrefs under
												// AppConstants.KEY_DEVICE_ID and sent together with
												// the role as a string.
												String deviceId = prefs
														.getString(AppConstants.KEY_DEVICE_ID);
												doRegister(username, mobile,
														code, pwd,
														String.valueOf(registerRole),
														deviceId);
											} else {
												codeField
														.setError("您输入的验证码不正确！");
											}
										} else {
											confirmPasswordField
													.setError("请确认两次密码是否一致！");
										}
									}
								}
							}
						} else {
							Toast.makeText(
									activity2.getApplicationContext(),
									"不是规范的手机号码！",
									Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(
							activity2.getApplicationContext(),
							"用户名只能由字母和数字组成！",
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		private void startCountdown(int second) {
			countdownSeconds = second;
			countdownRunnable = new CountdownTask(this);
			// Posts with zero delay, so the first tick runs on a later pass of the handler's
			// looper, not inside this call.
			handler3.postDelayed(countdownRunnable, 0L);
		}

		private void requestSmsCode(String mobileNumber) {
			DialogUtil.showProgress(getActivity(), "请稍候……");
			Map<String, String> data = new HashMap<String, String>();
			data.put("acttype", "getsmscode");
			data.put("mobile", mobileNumber);
			data.put("type", "0");
			ApiClient.request(data, new RegisterResponseHandler(this));
		}

		@Override
		public int getLayoutId() {
			return R.layout.activity_register;
		}

		@Override
		public void onInitViews(Bundle paramBundle) {
			setupTitleBar("新用户注册");
			activity2.setupUI(findViewById2(R.id.parent));
			this.submitButton = ((Button) findViewById2(R.id.next));
			submitButton.setOnClickListener(this);
			this.usernameField = ((EditText) findViewById2(R.id.usernameField));
			this.mobileField = ((EditText) findViewById2(R.id.mobile));
			this.codeField = ((EditText) findViewById2(R.id.code));
			this.passwordField = ((EditText) findViewById2(R.id.password));
			this.confirmPasswordField = ((EditText) findViewById2(R.id.confirmPasswordField));
			this.getCodeButton = ((TextView) findViewById2(R.id.getCode));
			getCodeButton.setOnClickListener(this);
			this.showPasswordBox = ((CheckBox) findViewById2(R.id.showPasswordBox));
		}

		@Override
		public void onInitData(Bundle bundle) {
			super.onInitData(bundle);
			findViewById2(R.id.tt_draft).setOnClickListener(this);
			findViewById2(R.id.tt_draft2).setOnClickListener(this);
			findViewById2(R.id.tt_draft3).setOnClickListener(this);
			showPasswordBox
					.setOnCheckedChangeListener(new PasswordToggleListener(
							this));
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.next:
				validateInput();
				break;
			case R.id.getCode:
				// Uses the same emptiness and pattern checks as validateInput. The countdown
				// starts before the request is sent, and nothing here stops it if the request
				// fails.
				if (!ViewUtils.isEmpty(activity2.getApplicationContext(), mobileField)) {
					String mobileNumber = mobileField.getText().toString().trim();
					if (!RegexUtil.containsPattern(mobileNumber, "^[1](3|4|5|6|7|8)[0-9]{9}$")) {
						Toast.makeText(activity2.getApplicationContext(), "不是规范的手机号码！", Toast.LENGTH_SHORT).show();
					} else {
						startCountdown(60);
						requestSmsCode(mobileNumber);
					}
				} else {
					mobileField.setError("手机号码不能为空！");
				}
				break;
			// The three links open WebActivity with type 0, 1 or 2.
			case R.id.tt_draft: {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				intent.putExtra("type", 0);
				startActivity(intent);
				break;
			}
			case R.id.tt_draft2: {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			}
			case R.id.tt_draft3: {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
				break;
			}
			}
		}

		@Override
		public void onCreate(Bundle bundle) {
			// Reassigned from getActivity() on every create, which covers the empty constructor
			// used when the fragment is recreated.
			activity2 = (RegisterActivity) getActivity();
			super.onCreate(bundle);
			prefs = new UserPrefs(activity2.getApplicationContext());
			String registerType = activity2.getIntent()
					.getStringExtra("registerType");
			// The launching intent must carry registerType; an unrecognised value leaves
			// registerRole at 0.
			if (registerType.equals("commerce")) {
				registerRole = 1;
			} else if (registerType.equals("company")) {
				registerRole = 2;
			} else if (registerType.equals("person")) {
				registerRole = 3;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_layout);

		// Only a fresh start adds the fragment. After recreation the fragment manager restores the
		// existing one, which is why the fragment also has an empty constructor.
		if (savedInstanceState == null) {
			RegisterActivityFragment registerfragment = new RegisterActivityFragment(this);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.rootlayout, registerfragment);
			transaction.commit();
		}
	}
}
