/*
 * Signs in as account 1091, which follows nothing yet. It opens the commerce profile from feed row
 * 2 and the company profile from row 5, and follows each. After a follow, that profile's button
 * text changes to "查看日程".
 */
package com.jalvotia.trend;

import com.jalvotia.R;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;

public class FollowTest extends TrendTestBase {

	@Test
	public void followsACommerceAndACompanyFromTheirProfiles() throws Exception {
		// person3 follows nothing yet
		signIn("1091", 3, 1);
		openFeed();
		DetailActivity commerce = openProfile(2);
		waitForText(commerce, R.id.president_text, "赵强");
		commerce.findViewById(R.id.button).performClick();
		waitForToast("关注成功");
		waitForText(commerce, R.id.button, "查看日程");

		DetailActivity company = openProfile(5);
		waitForText(company, R.id.company_name_text, "远航贸易有限公司");
		company.findViewById(R.id.follow_button).performClick();
		waitForText(company, R.id.follow_button, "查看日程");
	}
}
