/*
 * Resets a password after SMS verification. The code button validates the phone, starts a
 * 60-second countdown run by CountdownTask on the handler and posts "getsmscode", answered by
 * SmsCodeCallback. smsCode and userId are not assigned in this class, and submit refuses to
 * continue until both are non-null. submit then checks phone, code, password and confirmation in
 * that order before posting "resetpass" to ResetPwdCallback.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.RegexUtil;
import com.jalvotia.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {

    // 手机号码
    private EditText phoneInput;
    private CheckBox showPasswordBox;
    EditText codeInput;
    EditText passwordInput;
    EditText confirmInput;

    /**
     * Shared with CountdownTask and the callbacks, which receive this activity; startCountdown
     * seeds countdown with the number of seconds.
     */
    TextView codeButton;
    String smsCode;
    String userId;

    Handler handler = new Handler();
    int countdown;
    Runnable countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        setupUI(findViewById(R.id.parent));
        // 后退
        findViewById(R.id.iv_back).setOnClickListener(this);
        // 确定
        findViewById(R.id.btn_commit).setOnClickListener(this);

        codeButton = (TextView) findViewById(R.id.code);
        codeButton.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.phone);
        codeInput = (EditText) findViewById(R.id.validate_code);
        passwordInput = (EditText) findViewById(R.id.new_password);
        confirmInput = (EditText) findViewById(R.id.confirm);
        showPasswordBox = (CheckBox) findViewById(R.id.check_show_password);
        showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    private void requestSmsCode(String mobile) {
        DialogUtil.showLoading(this, "请稍候……");
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("acttype", "getsmscode");
        parameters.put("mobile", mobile);
        parameters.put("type", "1");
        ApiClient.post(parameters, new SmsCodeCallback(this));
    }

    private void startCountdown(int seconds) {
        countdown = seconds;
        countdownTask = new CountdownTask(this);
        // A zero delay runs the first tick on a later pass of the main loop, not inside this call.
        handler.postDelayed(countdownTask, 0);
    }

    private void submit() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("acttype", "resetpass");
        // 验证手机号码
        if (ViewUtils.isEmpty(getApplicationContext(),
                phoneInput)) {
            phoneInput.setError("手机号码不能为空！");
            return;
        }
        // Accepts 11 digits starting with 1 and then 3 to 8, e.g. 13812345678 passes and
        // 12812345678 fails.
        String regex = "^[1](3|4|5|6|7|8)[0-9]{9}$";
        String mobile = phoneInput.getText().toString().trim();
        if (!RegexUtil.containsPattern(mobile, regex)) {
            Toast.makeText(getApplicationContext(), "不是规范的手机号码！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked before the code comparison, which would otherwise compare against null.
        if (userId == null || smsCode == null) {
            Toast.makeText(this, "请先获取验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        parameters.put("userid", userId);
        parameters.put("mobile", mobile);

        String inputCode = codeInput.getText().toString().trim();
        // The code is checked locally against the one stored from the SMS reply and is still sent
        // as smscode.
        if (!inputCode.equals(smsCode)) {
            Toast.makeText(this, "验证码不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        parameters.put("smscode", inputCode);

        // Password and confirmation are both trimmed, so surrounding spaces are dropped before
        // comparing and sending.
        String password = passwordInput.getText().toString().trim();
        if (password.isEmpty()) {
            passwordInput.setError("密码不能为空！");
            return;
        }
        String confirm = confirmInput.getText().toString().trim();
        if (!password.equals(confirm)) {
            Toast.makeText(this, "请确认两次输入的密码一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        parameters.put("password", password);

        DialogUtil.showLoading(this, "请稍候……");
        ApiClient.post(parameters, new ResetPwdCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.code: {
                // 验证手机号码
                if (ViewUtils.isEmpty(getApplicationContext(),
                        phoneInput)) {
                    phoneInput.setError("手机号码不能为空！");
                    break;
                }
                String regex = "^[1](3|4|5|6|7|8)[0-9]{9}$";
                String mobile = phoneInput.getText().toString().trim();
                if (!RegexUtil.containsPattern(mobile, regex)) {
                    Toast.makeText(getApplicationContext(), "不是规范的手机号码！",
                            Toast.LENGTH_SHORT).show();
                    // Returning ends onClick just as break would, since nothing follows the
                    // switch.
                    return;
                }
                // The countdown starts before the request and runs whatever the request's outcome.
                startCountdown(60);
                requestSmsCode(mobile);
            }
            break;
        }
    }
}
