/*
 * Lets the logged-in user change the bound mobile number. Tapping send-code validates the number,
 * starts a 60-second countdown through SmsCountdownRunnable on the shared handler and asks the
 * server for an SMS code. Submitting validates the number again, checks the typed code against
 * smsCode, then posts the new number, code and password with acttype updatemobile. Both requests
 * show a progress dialog and hand the reply to a response handler that receives this activity.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.RegexUtil;
import com.jalvotia.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码.
 */
public class PhoneActivity extends BaseActivity implements View.OnClickListener
{
	private EditText mobileInput;//手机号码输入框
	private EditText codeInput;//输入验证码
	private EditText passwordInput;//输入密码
	TextView sendCodeView;//发送验证码
	private String userId;
	String smsCode;//验证码
	/**
	 * Created while the activity is constructed on the main thread, so the runnables posted to it
	 * run on the UI thread.
	 */
	Handler handler = new Handler();
	Runnable countdownTask;//发送验证码后的倒计时任务
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changephone);
		setupUI(this.findViewById(R.id.title_layout));
		
		userId = MyApplication.getInstance().getHxUsername();
		
		this.findViewById(R.id.btn_return).setOnClickListener(this);
		this.findViewById(R.id.btn_ok).setOnClickListener(this);
		
		sendCodeView = (TextView) this.findViewById(R.id.tv_send_code);
		sendCodeView.setOnClickListener(this);
		passwordInput = (EditText) this.findViewById(R.id.et_password);
		mobileInput = (EditText) this.findViewById(R.id.et_phone);
		codeInput = (EditText) this.findViewById(R.id.et_code);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_return://返回
			this.finish();
			break;
		case R.id.btn_ok://提交
			submitUpdate();
			break;
		case R.id.tv_send_code://发送验证码
			if (ViewUtils.isEmpty(getApplicationContext(), mobileInput))
			{
				mobileInput.setError("手机号码不能为空！");
				return;
			}
			String mobile = mobileInput.getText().toString().trim();
			// The pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 8; a
			// number starting with 12, or one with only 10 digits, is rejected.
			if (!RegexUtil.containsPattern(mobile,
					"^[1](3|4|5|6|7|8)[0-9]{9}$"))
			{
				Toast.makeText(getApplicationContext(), "不是规范的手机号码！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 开始倒计时
			startCountdown(60);
			// 获取验证码
			requestSmsCode(mobile);
			break;
		}
	}
	
	/**
	 * 更改手机号码提交信息
	 */
	private void submitUpdate()
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", userId);
		
		if (ViewUtils.isEmpty(getApplicationContext(), mobileInput))
		{
			mobileInput.setError("手机号码不能为空！");
			return;
		}
		String mobile = mobileInput.getText().toString().trim();
		if (!RegexUtil.containsPattern(mobile,
				"^[1](3|4|5|6|7|8)[0-9]{9}$"))
		{
			Toast.makeText(getApplicationContext(), "不是规范的手机号码！", Toast.LENGTH_SHORT).show();
			return;
		}
		param.put("mobile", mobile);
		
		String code = codeInput.getText().toString().trim();
		// smsCode is compared as a plain string; while it is still null, equals returns false, so
		// nothing is submitted before a code has been stored.
		if (!code.equals(smsCode))
		{
			Toast.makeText(this, "验证码不正确！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		param.put("smscode",code);
		param.put("password", passwordInput.getText().toString().trim());
		param.put("acttype", "updatemobile");
		// 更新手机号码
		DialogUtil.showProgress(this, "请稍候……");
		ApiClient.post(param,
				new ChangePhoneResponseHandler(this));
	}
	
	
	
	/**
	 * 开始倒计时.
	 * @param num
	 *            倒计时的秒数
	 */
	private void startCountdown(int num)
	{
		// The runnable receives this activity and reads countdown from it; a delay of 0 queues its
		// first run on the handler's next pass instead of running it inline.
		this.countdown = num;
		countdownTask = new SmsCountdownRunnable(this);
		handler.postDelayed(countdownTask, 0);
	}
	

	int countdown;// 设置倒计时
	/**
	 * 从服务器获取验证码
	 */
	private void requestSmsCode(String mobile)
	{
		DialogUtil.showProgress(this, "请稍候……");
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "getsmscode");
		param.put("mobile", mobile);
		param.put("type", "1");
		ApiClient.post(param,
				new SmsCodeResponseHandler(this));
	}
}
