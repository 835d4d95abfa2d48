/*
 * Drives the reset-password screen end to end against the test server. The login screen's forget
 * link starts it, and its submit checks run in order: empty phone, missing code, wrong code, then
 * mismatched confirmation. A correct submission leads through a dialog back to the login screen,
 * where the old password is refused and the new one opens the main screen. The SMS code is read
 * from the screen's private smsCode field once the server's answer has set it.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** A forgotten password is reset by SMS, and the new one logs in. */
public class ResetPasswordTest extends SignUpBase {

	@Test
	public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.forget).performClick();
		// The forget link starts the reset screen for a result with request code 1; the test then
		// launches that screen itself from the recorded intent.
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(started.intent, shadowOf(app).getNextStartedActivity()); // so that the wait for the main screen finds only screens started later
		final ResetPwdActivity reset = launch(ResetPwdActivity.class, started.intent);

		reset.findViewById(R.id.btn_commit).performClick();
		assertEquals("手机号码不能为空！", String.valueOf(((EditText) reset.findViewById(R.id.phone)).getError()));
		type(reset, R.id.phone, "13800000003");
		reset.findViewById(R.id.btn_commit).performClick();
		assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());

		reset.findViewById(R.id.code).performClick();
		// smsCode stays null until the server answers, so the wait polls it through reflection;
		// the value read afterwards is the code the screen compares with.
		final Field sent = ResetPwdActivity.class.getDeclaredField("smsCode");
		sent.setAccessible(true);
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return sent.get(reset) != null;
			}
		});
		String code = (String) sent.get(reset);
		// Any six digits other than the real code give the wrong-code toast; if the real code
		// happens to be 000000, 111111 is used instead.
		type(reset, R.id.validate_code, code.equals("000000") ? "111111" : "000000");
		reset.findViewById(R.id.btn_commit).performClick();
		assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.validate_code, code);
		type(reset, R.id.new_password, "newpass");
		// newpas differs from newpass by one letter, so only the match check can fail on this
		// submit.
		type(reset, R.id.confirm, "newpas");
		reset.findViewById(R.id.btn_commit).performClick();
		assertEquals("请确认两次输入的密码一致！", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.confirm, "newpass");
		reset.findViewById(R.id.btn_commit).performClick();
		waitForDialog("修改密码成功，请重新登录");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent again = waitForStarted();
		// The dialog's button reopens the login screen with the extra reset set to reset.
		assertEquals("reset", again.getStringExtra("reset"));

		LoginActivity relogin = launch(LoginActivity.class, again);
		type(relogin, R.id.userName, "person1");
		type(relogin, R.id.passWord, "123456");
		relogin.findViewById(R.id.loginInBtn).performClick();
		// The old password 123456 is refused once the reset has gone through.
		waitForToast("密码错误");
		type(relogin, R.id.passWord, "newpass");
		relogin.findViewById(R.id.loginInBtn).performClick();
		assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}
}
