/*
 * Drives an event's sign-up from the discover home. openSignUp signs in with the given id and
 * role, opens the home's second event row and waits for its leaveRequest button to read 我要报名. It
 * then taps that button and waits for the SignActivity form to show the profile's name. The event
 * screen is kept so that, once the form finishes, its result can be handed back and the button and
 * enrollment line checked again.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EnrolTest extends DiscoverTestBase {
	/**
	 * Set by openSignUp and read again after the form finishes, when the form's result is returned
	 * to this screen.
	 */
	private ActivityDetailActivityPs event;

	/** The sign-up form of the home's second event (open, nobody enrolled), filled from the profile. */
	private SignActivity openSignUp(String userid, int role, String name) throws Exception {
		signIn(userid, role, 1);
		openHome();
		// Index 1 is the second event row, the one nobody has enrolled in yet; openEvent in the
		// base uses index 0.
		homeView(R.id.activity_container).getChildAt(1).performClick();
		event = next(ActivityDetailActivityPs.class);
		waitForText(event, R.id.leaveRequest, "我要报名");
		event.findViewById(R.id.leaveRequest).performClick();
		SignActivity sign = next(SignActivity.class);
		waitForText(sign, R.id.name, name);
		return sign;
	}

	@Test
	public void enrolsAfterTheFormChecksAndTheEventThenShowsItsGroup() throws Exception {
		SignActivity sign = openSignUp("3", 3, "王芳");
		assertEquals("跨境电商培训", text(sign, R.id.title));
		EditText post = (EditText) sign.findViewById(R.id.post);
		// An empty position field stops submit at the form check, shown by the 职位不能为空 toast; the
		// position is filled in before the real submit.
		post.setText("");
		sign.findViewById(R.id.submit).performClick();
		assertEquals("职位不能为空", ShadowToast.getTextOfLatestToast());
		post.setText("销售经理");
		// the other-reason box follows the fifth box only
		sign.findViewById(R.id.reason_5).performClick();
		// Toggling reason_3 on and off must leave other_reason_layout as reason_5 set it.
		sign.findViewById(R.id.reason_3).performClick();
		sign.findViewById(R.id.reason_3).performClick();
		assertEquals(View.VISIBLE, sign.findViewById(R.id.other_reason_layout).getVisibility());
		((EditText) sign.findViewById(R.id.other_reason)).setText("拓展业务");
		sign.findViewById(R.id.submit).performClick();
		waitForToast("提交成功");
		assertTrue(sign.isFinishing());

		// The event goes from 0 to 1 enrolled out of 30 places, so the line reads 1 enrolled and
		// 29 left and the button switches to the group entry.
		returnResult(event, sign);
		waitForText(event, R.id.leaveRequest, "进入活动的小组");
		assertEquals("(报名信息:1人已报名,剩余名额29人)", text(event, R.id.activityEnrollInfo));
	}

	@Test
	public void aChamberSignsUpWithItsNameOnly() throws Exception {
		// With role 1 and name 江苏商会, the name and reason sections are hidden and submit succeeds
		// without any field being touched.
		SignActivity sign = openSignUp("1", 1, "江苏商会");
		assertEquals(View.GONE, sign.findViewById(R.id.name_layout).getVisibility());
		assertEquals(View.GONE, sign.findViewById(R.id.reason_layout).getVisibility());
		sign.findViewById(R.id.submit).performClick();
		waitForToast("提交成功");
	}
}
