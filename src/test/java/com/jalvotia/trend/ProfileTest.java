/*
 * Opens three kinds of profile from the feed: the commerce at row 2, the company at row 5 and the
 * person at row 0, and checks the fields each shows. The commerce and company screens are rotated
 * to confirm they rebuild with the same data and one fragment. A second test taps the commerce's
 * top bar in two account states: first the tip toast, then a LoginActivity start.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;

public class ProfileTest extends TrendTestBase {

	@Test
	public void opensACommerceACompanyAndAPersonFromTheFeed() throws Exception {
		openFeed();
		DetailActivity commerce = openProfile(2);
		waitForText(commerce, R.id.president_text, "赵强");
		assertEquals("江苏商会", text(commerce, R.id.name_text));
		assertEquals("南京市鼓楼区中山路1号", text(commerce, R.id.address_text));
		assertEquals("江苏商会迎来第一百家会员企业", text(commerce, R.id.dynamic_content_text));
		assertEquals(1, ((ListView) commerce.findViewById(R.id.contact_list)).getAdapter().getCount());
		// turned, the screen shows the same commerce, once
		commerce = turn(commerce);
		waitForText(commerce, R.id.president_text, "赵强");
		assertEquals(1, commerce.getSupportFragmentManager().getFragments().size());

		DetailActivity company = openProfile(5);
		waitForText(company, R.id.company_name_text, "远航贸易有限公司");
		assertEquals("李明", text(company, R.id.contact_text));
		assertEquals("副会长", text(company, R.id.commercepost_text));
		company = turn(company);
		waitForText(company, R.id.company_name_text, "远航贸易有限公司");
		assertEquals(1, company.getSupportFragmentManager().getFragments().size());

		DetailActivity person = openProfile(0);
		waitForText(person, R.id.tv_name, "王芳");
		assertEquals("销售经理", text(person, R.id.tv_position));
	}

	@Test
	public void anAccountUnderReviewGetsTheTipAndAGuestIsSentToLogin() throws Exception {
		// Account 4 signed in this way is refused the top-bar action with the under-review toast.
		signIn("4", 3, 0);
		openFeed();
		DetailActivity commerce = openProfile(2);
		waitForText(commerce, R.id.president_text, "赵强");
		commerce.findViewById(R.id.top_bar).performClick();
		waitForToast("您的身份正在审核中,无法使用此功能");

		// With status set to 1 and logged-in cleared on the application, the same tap starts
		// LoginActivity instead of showing the tip.
		MyApplication.getInstance().setStatus(1);
		MyApplication.getInstance().setLoggedIn(false);
		commerce.findViewById(R.id.top_bar).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}
}
