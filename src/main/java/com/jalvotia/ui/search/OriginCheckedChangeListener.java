/*
 * Switches the origin search category when a radio button is checked. It clears the input, hides
 * the result list, and maps the company, person and commerce buttons to currentType 1, 2 and 3.
 * Any other id leaves the previous type in place.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvotia.R;

class OriginCheckedChangeListener implements OnCheckedChangeListener {
	final OriginFragment fragment;

	OriginCheckedChangeListener(OriginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.fragment.searchInput.setText("");
		this.fragment.listView.setVisibility(View.GONE);

		switch (checkedId) {
		case R.id.rb_company:
			this.fragment.currentType = 1;
			break;
		case R.id.rb_person:
			this.fragment.currentType = 2;
			break;
		case R.id.rb_commerce:
			this.fragment.currentType = 3;
			break;
		}
	}
}
