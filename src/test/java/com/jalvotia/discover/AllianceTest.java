/*
 * Drives the alliance list, detail and in-app web screens against the server replacement's seed
 * data, reaching them from the discover home through openHome.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.jalvotia.R;
import com.jalvotia.ui.discover.AdsDetailActivity;
import com.jalvotia.ui.discover.AdsListActivity;
import com.jalvotia.ui.discover.AdsWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AllianceTest extends DiscoverTestBase {

	@Test
	public void listsEntriesByIndustryAndOpensOneWithItsRecommendations() throws Exception {
		openHome();
		clickHome(R.id.ads_button);
		AdsListActivity alliances = next(AdsListActivity.class);
		ListView list = (ListView) alliances.findViewById(R.id.ads_list);
		// The first page shows 5 of the seeded entries; loading more brings the total to 7.
		waitForCount(list, 5);
		alliances.onLoadMore();
		waitForCount(list, 7);

		waitForText(alliances, R.id.ads_list_text_industry, "全部");
		alliances.findViewById(R.id.ads_list_text_industry).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		NumberPicker industries = (NumberPicker) picker.findViewById(R.id.numberPicker);
		// The picker's change listener is fired directly with old value 0 and new value 1, and the
		// ensure button then applies that industry.
		shadowOf(industries).getOnValueChangeListener().onValueChange(industries, 0, 1);
		picker.findViewById(R.id.btn_ensure).performClick();
		waitForText(alliances, R.id.ads_list_text_industry, "贸易");
		// The chosen industry narrows the list to 2 entries, and the first of them opens its
		// detail.
		waitForCount(list, 2);
		row(list, 0).performClick();
		AdsDetailActivity entry = next(AdsDetailActivity.class);
		waitForText(entry, R.id.ads_detail_ads_title_view, "远航贸易有限公司");
		ListView recommended = (ListView) entry.findViewById(R.id.ads_detail_list);
		assertEquals(1, rows(recommended).getCount());
		pick(recommended, 0);
		// These assertions read the same detail activity, so picking a recommendation reloads it
		// in place.
		assertEquals("海通物流", text(entry, R.id.ads_detail_ads_title_view));
		assertEquals("海通物流 是本会联盟成员。", text(entry, R.id.ads_detail_ads_content));
	}

	@Test
	public void opensTheEntrysLinkInTheInAppPageWithItsShareMenu() throws Exception {
		openHome();
		homeView(R.id.ads_container).getChildAt(0).performClick();
		AdsDetailActivity entry = next(AdsDetailActivity.class);
		waitForText(entry, R.id.ads_detail_ads_title_view, "远航贸易有限公司");
		entry.findViewById(R.id.ads_detail_ads_img).performClick();
		AdsWeb web = next(AdsWeb.class);
		// The entry's link must point at the local server and must be the exact page the WebView
		// loaded.
		assertTrue(web.getIntent().getStringExtra("url").startsWith("http://127.0.0.1"));
		assertEquals(web.getIntent().getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
		assertEquals("远航贸易有限公司| 示例推荐", web.getSharedTitle());
		// Every Button in the action bar is clicked; the check afterwards only needs a popup
		// window to be showing.
		for (int i = 0; i < web.actionBarView.getChildCount(); i++) {
			if (web.actionBarView.getChildAt(i) instanceof Button) {
				web.actionBarView.getChildAt(i).performClick();
			}
		}
		assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
	}
}
