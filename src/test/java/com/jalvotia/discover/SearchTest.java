package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDiscoverSearch;

import org.junit.Test;

public class SearchTest extends DiscoverTestBase {

	@Test
	public void opensTheDiscoverSearchScreen() throws Exception {
		openHome();
		clickHome(R.id.search_button);
		ActivityDiscoverSearch search = next(ActivityDiscoverSearch.class);
		ViewGroup bar = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("搜索", text(((ViewGroup) bar.getChildAt(0)).getChildAt(0)));
	}
}
