/*
 * Launches mine screens directly with hand-built intents. Where the content comes from the server,
 * the expected rows are read from the server reply for the same query, so the counts follow the
 * data and not fixed numbers. A second test opens ExtendAppointActivity with no extras at all.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.mine.CompanyListActivity;
import com.jalvotia.ui.mine.ContactActivity;
import com.jalvotia.ui.mine.DynamicListActivity;
import com.jalvotia.ui.mine.ExtendAppointActivity;
import com.jalvotia.ui.mine.WebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Someone's trends, a chamber's companies, a list of contact names and the web page screen,
 * each started with the extras its callers give (the detail pages of ui/trend, ReportDetailActivity,
 * the ad links).
 */
public class ListsTest extends MineTestBase {

	@Test
	public void showsTrendsCompaniesContactsAndAWebPage() throws Exception {
		signIn("2", 2, 1);
		DynamicListActivity trends = launch(DynamicListActivity.class, new Intent().putExtra("userid", "3"));
		ListView list = (ListView) trends.findViewById(R.id.dynamic_list_view);
		// The expected count is the length of the server's first page of up to 15 trends for user
		// 3. Every shown row must belong to user 3.
		int mine = new JSONObject(server("acttype=getdynamiclist&userid=3&startpage=1&pagecount=15")).getJSONArray("dynamiclist").length();
		waitForCount(list, mine);
		for (int i = 0; i < mine; i++) {
			assertEquals("3", ((Trend) rows(list).getItem(i)).getUserid());
		}

		CompanyListActivity companies = launch(CompanyListActivity.class, new Intent().putExtra("userid", "11"));
		ListView rows = (ListView) companies.findViewById(R.id.listview);
		// The reply is fetched for chamber 11 as user 2, and the screen's first row must carry the
		// same name as the reply's first company.
		JSONArray members = new JSONObject(server("acttype=getcompanylist&userid=2&commerceid=11")).getJSONArray("companylist");
		waitForCount(rows, members.length());
		assertEquals(members.getJSONObject(0).getString("name"), ((TextView) row(rows, 0).findViewById(R.id.name)).getText().toString());

		ContactActivity contacts = launch(ContactActivity.class, new Intent().putExtra("contacts", new String[] { "李明", "王芳" }));
		// The contact screen lists exactly the names passed in the string-array extra, two here.
		assertEquals(2, ((ListView) contacts.findViewById(R.id.contacts)).getCount());

		String page = app.getString(R.string.server_url) + "files/banner1.png";
		// With type 3, a title and a url, the title bar shows the title and the WebView's last
		// loaded URL is the one given.
		WebActivity web = launch(WebActivity.class, new Intent().putExtra("type", 3).putExtra("title", "商会联盟").putExtra("url", page));
		assertEquals("商会联盟", text(web, R.id.titleText));
		assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	/** Nothing in the code starts ExtendAppointActivity; declared, it opens and its post button does nothing. */
	@Test
	public void theAppointmentScreenOpensAndItsPostDoesNothing() {
		// Started with an empty intent; tapping post leaves the date field empty and does not
		// finish the screen.
		ExtendAppointActivity appoint = launch(ExtendAppointActivity.class, new Intent());
		appoint.findViewById(R.id.new_trend_layout_btn_post).performClick();
		assertEquals("", text(appoint, R.id.ea_g_date_tv));
		assertFalse(appoint.isFinishing());
	}
}
