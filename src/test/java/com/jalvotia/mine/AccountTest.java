/*
 * Walks person1 (user 3) through the account screens: changing the phone number behind a password
 * dialog and an SMS code, resetting the password by SMS, then signing in with the new password.
 * Each screen is reached by a tap on the one before and picked up with next, and SMS codes are
 * read from each screen's smsCode field. The steps share server state: the reset goes to the
 * number the change stored, and the last check asks the server for the saved mobile.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.AccountActivity;
import com.jalvotia.ui.mine.ChangePhoneActivity;
import com.jalvotia.ui.mine.PhoneActivity;
import com.jalvotia.ui.mine.ResetPwdActivity;
import com.jalvotia.ui.user.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Account overview, new phone number after the password and the SMS code, password reset by SMS. */
public class AccountTest extends MineTestBase {

	@Test
	public void changesThePhoneAndResetsThePasswordThenLoginUsesThem() throws Exception {
		signIn("3", 3, 1);
		openMine();
		final AccountActivity account = tap(R.id.money, AccountActivity.class);
		// The account screen fills in asynchronously, so the username is awaited before the phone
		// is read.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "person1".equals(text(account, R.id.username2));
			}
		});
		assertEquals("13800000003", text(account, R.id.tel1));

		account.findViewById(R.id.info).performClick();
		final ChangePhoneActivity change = next(ChangePhoneActivity.class);
		assertEquals("person1", change.getIntent().getStringExtra("username"));
		change.findViewById(R.id.change_phone_btn).performClick();
		// Empty input is rejected at once with a toast, while a wrong password needs a server
		// answer, hence waitForToast.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.sure_btn).performClick();
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.password)).setText("wrong");
		dialog.findViewById(R.id.sure_btn).performClick();
		waitForToast("密码错误，请重试！");
		change.findViewById(R.id.change_phone_btn).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password)).setText("123456");
		dialog.findViewById(R.id.sure_btn).performClick();
		final PhoneActivity phone = next(PhoneActivity.class);

		((EditText) phone.findViewById(R.id.et_phone)).setText("139001");
		phone.findViewById(R.id.tv_send_code).performClick();
		assertEquals("不是规范的手机号码！", ShadowToast.getTextOfLatestToast());
		((EditText) phone.findViewById(R.id.et_phone)).setText("13900000099");
		phone.findViewById(R.id.tv_send_code).performClick();
		waitForToast("获取验证码成功！");
		// Once a code is sent, the button shows a 60 second countdown.
		assertEquals("(60)秒后再次发送", text(phone, R.id.tv_send_code));
		((EditText) phone.findViewById(R.id.et_code)).setText("000000x");
		phone.findViewById(R.id.btn_ok).performClick();
		assertEquals("验证码不正确！", ShadowToast.getTextOfLatestToast());
		// A wrong code is refused and leaves no dialog showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) phone.findViewById(R.id.et_code)).setText((String) field(phone, "smsCode"));
		((EditText) phone.findViewById(R.id.et_password)).setText("123456");
		phone.findViewById(R.id.btn_ok).performClick();
		waitForToast("更换手机号码成功！");
		// The phone screen's result is handed back to the change screen, which then shows the new
		// number.
		returnResult(change, phone);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "13900000099".equals(text(change, R.id.tel1));
			}
		});

		account.findViewById(R.id.pwd).performClick();
		final ResetPwdActivity reset = next(ResetPwdActivity.class);
		((EditText) reset.findViewById(R.id.phone)).setText("13900000099");
		// The code goes to the number stored by the change above.
		reset.findViewById(R.id.code).performClick();
		waitForToast("获取验证码成功！");
		((EditText) reset.findViewById(R.id.validate_code)).setText((String) field(reset, "smsCode"));
		reset.findViewById(R.id.btn_commit).performClick();
		// A missing new password is shown as the field's error, while a mismatch comes as a toast.
		assertEquals("密码不能为空！", ((EditText) reset.findViewById(R.id.new_password)).getError().toString());
		((EditText) reset.findViewById(R.id.new_password)).setText("654321");
		((EditText) reset.findViewById(R.id.confirm)).setText("65432");
		reset.findViewById(R.id.btn_commit).performClick();
		assertEquals("请确认两次输入的密码一致！", ShadowToast.getTextOfLatestToast());
		((EditText) reset.findViewById(R.id.confirm)).setText("654321");
		reset.findViewById(R.id.btn_commit).performClick();
		waitForDialog("修改密码成功，请重新登录");
		// Confirming the success dialog starts the login screen with a reset extra.
		press(OK);
		Intent login = waitForStarted();
		assertEquals("reset", login.getStringExtra("reset"));

		LoginActivity again = launch(LoginActivity.class, login);
		((EditText) again.findViewById(R.id.userName)).setText("person1");
		((EditText) again.findViewById(R.id.passWord)).setText("654321");
		again.findViewById(R.id.loginInBtn).performClick();
		assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
		// Signing in with the new password reaches MainActivity, and the server's account info
		// holds the new mobile.
		assertTrue(new JSONObject(server("acttype=getaccountinfo&userid=3")).getString("mobile").equals("13900000099"));
	}
}
