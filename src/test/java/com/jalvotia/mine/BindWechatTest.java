/*
 * Checks that binding WeChat with no answer stays at step one: tapping bind sends no broadcast,
 * step two stays light grey and the screen stays open. A micro_message broadcast to the app's own
 * package, as an authorisation without an openid, then marks step two.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.AccountActivity;
import com.jalvotia.ui.mine.BindMicroMsgActivity;

import org.junit.Test;

/** Bind a WeChat account; the WeChat stand-in finds no WeChat client and answers nothing. */
public class BindWechatTest extends MineTestBase {

	@Test
	public void theBindingStaysAtStepOneWithoutAWechatAnswer() throws Exception {
		signIn("3", 3, 1);
		openMine();
		AccountActivity account = tap(R.id.money, AccountActivity.class);
		account.findViewById(R.id.account).performClick();
		BindMicroMsgActivity bind = next(BindMicroMsgActivity.class);
		TextView step2 = (TextView) bind.findViewById(R.id.step2);
		bind.findViewById(R.id.bind).performClick();
		// idle lets posted work run before the checks.
		idle();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		assertEquals(Color.LTGRAY, step2.getCurrentTextColor());
		assertFalse(bind.isFinishing());

		// an authorisation that comes back without an openid sends the user to step 2
		app.sendBroadcast(new Intent("micro_message").setPackage(app.getPackageName()));
		idle();
		// Step two counts as reached when its text carries exactly one StyleSpan.
		assertEquals(1, ((Spanned) step2.getText()).getSpans(0, step2.length(), StyleSpan.class).length);
	}
}
