/*
 * Shows six search categories and opens SearchActivity with the chosen category's type number.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.search.SearchActivity;

public class ActivityDiscoverSearch extends BaseActivity implements View.OnClickListener {
	/** 六种搜索，依次为SearchActivity的type 1..6 */
	private static final int[] KIND_IDS = { R.id.search_origin, R.id.search_business, R.id.search_sign,
			R.id.search_media, R.id.search_develop, R.id.search_analyze };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity_discover_search);
		for (int id : KIND_IDS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < KIND_IDS.length; i++) {
			// The matching index becomes the type, e.g. search_sign at index 2 sends type 3.
			if (KIND_IDS[i] == v.getId()) {
				startActivity(new Intent(this, SearchActivity.class).putExtra("type", i + 1));
			}
		}
	}
}
