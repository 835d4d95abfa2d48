/*
 * Opens InviteActivity from the mine tab and waits for its private shareUrl field, read by
 * reflection, to be set. It checks that the URL points at my avatar file, then picks WeChat in the
 * share popup and expects the cancelled toast.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.mine.InviteActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Invite friends by sharing; the ShareSDK stand-in shares nothing and reports it cancelled. */
public class InviteTest extends MineTestBase {

	@Test
	public void sharesTheInviteWithMyHeadPhoto() throws Exception {
		signIn("3", 3, 1);
		openMine();
		final InviteActivity invite = tap(R.id.invite, InviteActivity.class);
		// The field is polled because it is filled only after the screen has opened.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return field(invite, "shareUrl") != null;
			}
		});
		assertTrue(((String) field(invite, "shareUrl")).endsWith("/files/avatar.png"));
		invite.findViewById(R.id.share_info_layout).performClick();
		View menu = shadowOf(app).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.btn_share_to_wechat).performClick();
		waitForToast("分享取消");
	}
}
