/*
 * Runs the app's start path against the test server. On a first start the welcome screen shows a
 * five-page guide while it downloads and caches the server's welcome ad; on a later start it shows
 * that cached ad before opening login. The login tests cover field checks, a wrong password and
 * the session a correct login stores. They also cover a remembered login that opens the main
 * screen by itself on the next launch, and guest browsing, where back from the login screen
 * finishes the main screen too.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** The start path: welcome, login, remember me, guest, back. */
public class StartTest extends ServerTestBase {

	@Test
	public void welcomeShowsGuideThenCachedAdAndOpensLogin() throws Exception {
		final UserPrefs prefs = new UserPrefs(app);
		WelcomeActivity first = launch(WelcomeActivity.class, new Intent());
		ViewPager pager = (ViewPager) first.findViewById(R.id.guidePager);
		assertEquals(View.VISIBLE, pager.getVisibility());
		// A first start shows the guide pager with its five pages.
		assertEquals(5, pager.getAdapter().getCount());
		// the server's first welcome ad is downloaded and remembered for the next start
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return prefs.getWelcomePage().length() > 0;
			}
		});
		// The ad is kept as exactly one file in the welcome folder under the app's root directory.
		assertEquals(1, new File(FileUtils.getRootDir() + "/welcome").listFiles().length);
		// Moves to the last page, index 4 of 5, then clicks every child view that has a click
		// listener.
		pager.setCurrentItem(4);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

		// Launched again, the screen finds the remembered ad and shows it as a bitmap in the
		// splash image, then still opens login.
		WelcomeActivity later = launch(WelcomeActivity.class, new Intent());
		ImageView splash = (ImageView) later.findViewById(R.id.splashImage);
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertNotNull(((BitmapDrawable) splash.getDrawable()).getBitmap());
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}

	/**
	 * Opens a fresh login screen, fills both fields and taps login; it returns the screen so that
	 * callers can check whether it finishes.
	 */
	private LoginActivity login(String user, String password) {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.userName)).setText(user);
		((EditText) login.findViewById(R.id.passWord)).setText(password);
		login.findViewById(R.id.loginInBtn).performClick();
		return login;
	}

	@Test
	public void logInChecksFieldsAndPasswordThenStoresTheSession() throws Exception {
		login("", "123456");
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		login("company1", "");
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		login("company1", "wrong");
		// The empty-field toasts appear at once, but the wrong-password answer only after the
		// server replies, so the wait lasts until the latest toast differs from the last
		// empty-field one.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null && !"请输入密码！".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.getInstance().isLoggedIn());

		LoginActivity login = login("company1", "123456");
		assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
		// A correct login finishes the login screen and stores role 2, status 1 and user id 2 for
		// company1.
		assertTrue(login.isFinishing());
		UserPrefs prefs = new UserPrefs(app);
		assertTrue(prefs.isLoggedIn());
		assertEquals(2, prefs.getRole());
		assertEquals(1, prefs.getStatus());
		assertEquals("2", prefs.getUserId());
	}

	@Test
	public void rememberedLoginOpensTheMainScreenByItself() throws Exception {
		// With remember checked, the session is kept for later launches of the login screen.
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
		((EditText) login.findViewById(R.id.userName)).setText("person1");
		((EditText) login.findViewById(R.id.passWord)).setText("123456");
		login.findViewById(R.id.loginInBtn).performClick();
		// Takes the first main-screen start off the queue, so the next wait sees only what the
		// second launch starts.
		waitForStarted();

		LoginActivity next = launch(LoginActivity.class, new Intent());
		Intent main = waitForStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(main.getBooleanExtra("loginOrNot", false));
		assertTrue(next.isFinishing());
		// The remembered login also restores hx username 3 for person1.
		assertEquals("3", MyApplication.getInstance().getHxUsername());
	}

	@Test
	public void guestBrowsesLoggedOutAndBackClosesTheScreens() throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.login_guest).performClick();
		Intent intent = waitForStarted();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity main = launch(MainActivity.class, intent);
		assertFalse(MyApplication.getInstance().isLoggedIn());
		// A guest has no stored role, which reads as -1.
		assertEquals(-1, new UserPrefs(app).getRole());

		// Opened with the reset extra over the main screen, the login screen on back finishes both
		// itself and the main screen.
		LoginActivity again = launch(LoginActivity.class, new Intent().putExtra("reset", "reset"));
		again.onBackPressed();
		assertTrue(main.isFinishing());
		assertTrue(again.isFinishing());
	}
}
