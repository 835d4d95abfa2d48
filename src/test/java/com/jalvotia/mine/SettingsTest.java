/*
 * Walks the settings screen in order. It writes a file into the app cache before opening so that
 * the clear-cache label shows a size, then clears it after confirming. It sends feedback once a
 * too-short attempt is refused, and waits for the about page to load its contact lines. It finally
 * logs out, checking that login opens and that the session state is cleared.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalvotia.R;
import com.jalvotia.ui.mine.AboutUsActivity;
import com.jalvotia.ui.mine.FeedbackActivity;
import com.jalvotia.ui.mine.SettingsActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Settings: cache size and clearing, feedback, about us, logout. */
public class SettingsTest extends MineTestBase {

	@Test
	public void cacheFeedbackAboutAndLogout() throws Exception {
		signIn("3", 3, 1);
		// 2048 bytes is 2.00K. The label pattern accepts anything from 2.00K to 2.99K, leaving
		// room for other files in the cache dir.
		FileOutputStream cached = new FileOutputStream(app.getCacheDir() + "/page.html");
		cached.write(new byte[2048]);
		cached.close();
		openMine();
		SettingsActivity settings = tap(R.id.settings, SettingsActivity.class);
		assertTrue(text(settings, R.id.clear_cache_text).matches("清除缓存\\(2\\.\\d\\dK\\)"));
		settings.findViewById(R.id.clear_cache_text).performClick();
		press(OK);
		assertEquals("清除缓存(0K)", text(settings, R.id.clear_cache_text));

		settings.findViewById(R.id.feedback_text).performClick();
		final FeedbackActivity feedback = next(FeedbackActivity.class);
		// Saving with the field empty is refused with the minimum-length toast. The text typed
		// next is long enough, and the save then finishes the screen.
		feedback.findViewById(R.id.update_info_layout_btn_save).performClick();
		assertEquals("输入的内容不能少于5个字！", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.activtiy_feedback_edt_content)).setText("希望增加夜间模式");
		feedback.findViewById(R.id.update_info_layout_btn_save).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return feedback.isFinishing();
			}
		});

		settings.findViewById(R.id.about_us_text).performClick();
		final AboutUsActivity about = next(AboutUsActivity.class);
		// The about page fills its phone line after opening, so that text is polled before the
		// email line is read.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "025-12345678".equals(text(about, R.id.phone2));
			}
		});
		assertEquals("service@app.example", text(about, R.id.hotline2));

		settings.findViewById(R.id.logout_btn).performClick();
		waitForDialog("确认要退出登录吗？");
		press(OK);
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
		// After logout the app reports not logged in and a null Hx username, and the settings
		// screen is finishing.
		assertFalse(MyApplication.getInstance().isLoggedIn());
		assertNull(MyApplication.getInstance().getHxUsername());
		assertTrue(settings.isFinishing());
	}
}
