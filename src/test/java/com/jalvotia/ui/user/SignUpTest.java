/*
 * Exercises the sign-up screen against the test server; most tests open it through the login
 * screen's account-type dialog via SignUpBase. The tests cover the dialog's three choices and its
 * cancel, and the SMS code button's checks and 60-second countdown. They also cover a full person
 * sign-up followed by a login with the new account, the form's field checks in their fixed order,
 * and the three terms links that open WebActivity pages.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.WebActivity;
import com.jalvotia.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 1, 2, 3 and 6: the account type, the SMS code, a person's sign-up, the terms pages. */
public class SignUpTest extends SignUpBase {

	@Test
	public void accountTypeDialogOpensTheFormOfEachTypeAndCancelCloses() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		// menus and types are parallel arrays: choosing menus[i] must start RegisterActivity with
		// registerType types[i].
		int[] menus = {R.id.commerceMenu, R.id.companyMenu, R.id.personalMenu};
		String[] types = {"commerce", "company", "person"};
		for (int i = 0; i < menus.length; i++) {
			login.findViewById(R.id.newRegisterBtn).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(menus[i]).performClick();
			// Reading the next started intent also takes it off the queue, so each pass sees only
			// the screen its own click started.
			Intent next = shadowOf(login).getNextStartedActivity();
			assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getStringExtra("registerType"));
			assertFalse(dialog.isShowing());
		}
		login.findViewById(R.id.newRegisterBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void smsCodeChecksTheNumberThenCountsDownAndKeepsTheServersCode() throws Exception {
		RegisterActivity register = openSignUp(R.id.personalMenu);
		TextView getCode = (TextView) register.findViewById(R.id.getCode);
		getCode.performClick();
		assertEquals("手机号码不能为空！", ((EditText) register.findViewById(R.id.mobile)).getError().toString());
		// Ten digits, one short of a mobile number, so the format check toasts instead of asking
		// the server.
		type(register, R.id.mobile, "1391234567");
		getCode.performClick();
		assertEquals("不是规范的手机号码！", ShadowToast.getTextOfLatestToast());

		String code = requestCode(register, "13912345678");
		assertTrue(code.matches("[0-9]{6}"));
		assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
		// Once the code has arrived, the button shows a 60-second countdown and is disabled;
		// idling the looper 61 seconds runs it out and re-enables the button.
		assertEquals("(60)秒后再次发送", getCode.getText().toString());
		assertFalse(getCode.isEnabled());
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertEquals("点击再次发送", getCode.getText().toString());
		assertTrue(getCode.isEnabled());
		// a number that has an account already gets the server's refusal
		type(register, R.id.mobile, "13800000003");
		getCode.performClick();
		waitForToast("该手机号码已注册");
	}

	@Test
	public void personSignsUpStoresTheSessionAndOpensTheMainScreen() throws Exception {
		Intent next = signUp(R.id.personalMenu, "newperson", "13912345678");
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		UserPrefs prefs = new UserPrefs(app);
		assertTrue(prefs.isLoggedIn());
		// A person account is stored with role 3 and status 0, where the company login in
		// StartTest stores role 2 and status 1.
		assertEquals(3, prefs.getRole());
		assertEquals(0, prefs.getStatus());
		// the new account logs in with its password
		LoginActivity login = launch(LoginActivity.class, new Intent());
		type(login, R.id.userName, "newperson");
		type(login, R.id.passWord, "secret1");
		login.findViewById(R.id.loginInBtn).performClick();
		assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}

	@Test
	public void formChecksEachFieldInTurnAndShowPasswordShowsBoth() throws Exception {
		RegisterActivity register = openSignUp(R.id.personalMenu);
		String code = requestCode(register, "13912345678");
		// requestCode typed a mobile number; it is cleared so that the mobile check fails when its
		// turn comes, after the username checks.
		type(register, R.id.mobile, "");
		submitShowsError(register, R.id.usernameField, "用户名不能为空！");
		type(register, R.id.usernameField, "张三");
		submitShowsToast(register, "用户名只能由字母和数字组成！");
		type(register, R.id.usernameField, "zhang3");
		submitShowsError(register, R.id.mobile, "手机号码不能为空！");
		type(register, R.id.mobile, "1391234567");
		submitShowsToast(register, "不是规范的手机号码！");
		type(register, R.id.mobile, "13912345678");
		submitShowsError(register, R.id.code, "验证码不能为空！");
		// A code that differs from the real one passes the empty check, but it is compared only
		// after both password checks, at the last submit.
		type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
		submitShowsError(register, R.id.password, "密码不能为空！");
		type(register, R.id.password, "secret1");
		submitShowsError(register, R.id.confirmPasswordField, "密码不能为空！");
		type(register, R.id.confirmPasswordField, "secret2");
		submitShowsError(register, R.id.confirmPasswordField, "请确认两次密码是否一致！");
		type(register, R.id.confirmPasswordField, "secret1");
		submitShowsError(register, R.id.code, "您输入的验证码不正确！");
		// No submit got past the checks, so no screen was started.
		assertNull(shadowOf(app).getNextStartedActivity());

		// show-password shows both fields
		((CheckBox) register.findViewById(R.id.showPasswordBox)).setChecked(true);
		for (int field : new int[] {R.id.password, R.id.confirmPasswordField}) {
			EditText edit = (EditText) register.findViewById(field);
			assertFalse(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
		}
	}

	/**
	 * Clears the error after checking it, so a later check on the same field cannot pass on an old
	 * message.
	 */
	private static void submitShowsError(RegisterActivity register, int field, String message) {
		register.findViewById(R.id.next).performClick();
		EditText edit = (EditText) register.findViewById(field);
		assertEquals(message, String.valueOf(edit.getError()));
		edit.setError(null);
	}

	private static void submitShowsToast(RegisterActivity register, String message) {
		// Resetting toasts first keeps an earlier toast with the same text from passing the check.
		ShadowToast.reset();
		register.findViewById(R.id.next).performClick();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void termsOpenTheThreePages() throws Exception {
		RegisterActivity register = openSignUp(R.id.personalMenu);
		int[] links = {R.id.tt_draft, R.id.tt_draft2, R.id.tt_draft3};
		String[] titles = {"示例服务协议", "示例公约", "示例认证规范"};
		String[] pages = {"service.html", "convention.html", "authenticate.html"};
		for (int i = 0; i < links.length; i++) {
			register.findViewById(links[i]).performClick();
			Intent intent = shadowOf(app).getNextStartedActivity();
			// Each link passes its index 0, 1 or 2 as the type extra, which picks the title and
			// the page that WebActivity loads.
			assertEquals(i, intent.getIntExtra("type", -1));
			WebActivity page = launch(WebActivity.class, intent);
			assertEquals(titles[i], ((TextView) page.findViewById(R.id.titleText)).getText().toString());
			assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView))
					.getLastLoadedUrl().endsWith(pages[i]));
		}
	}
}
