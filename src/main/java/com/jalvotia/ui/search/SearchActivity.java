/*
 * Hosts one search screen chosen by the intent's type extra: 1 origin, 2 business, 3 campaign, 4
 * media, 5 open and 6 analyze. The type defaults to 1 when the extra is absent. The fragment is
 * added only when there is no saved state, since on recreation the fragment manager restores the
 * one added before.
 */
package com.jalvotia.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class SearchActivity extends BaseActivity implements OnClickListener {
	private int searchType;
	private Fragment fragment;

	private void showFragment(int type) {
		switch (type) {
		case 1:
			fragment = new OriginFragment();
			break;
		case 2:
			fragment = new BusinessFragment();
			break;
		case 3:
			fragment = new CampaignFragment();
			break;
		case 4:
			fragment = new MediaFragment();
			break;
		case 5:
			fragment = new OpenFragment();
			break;
		case 6:
			fragment = new AnalyzeFragment();
			break;
		}

		// Adds the chosen fragment into fragment_container and commits the transaction.
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_content_list);
		searchType = this.getIntent().getIntExtra("type", 1);

		if (savedInstanceState == null) {
			showFragment(searchType);
		}
	}
}
