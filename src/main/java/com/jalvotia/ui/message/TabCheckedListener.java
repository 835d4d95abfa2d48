package com.jalvotia.ui.message;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalvotia.R;

class TabCheckedListener implements OnCheckedChangeListener {
	final MessagesFragment fragment;

	TabCheckedListener(MessagesFragment messagesFragment) {
		this.fragment = messagesFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The chat tab selects page 0 and the groups tab selects page 1. Other ids are ignored.
		switch (checkedId) {
		case R.id.tab_chat:
			fragment.viewPager.setCurrentItem(0);
			break;
		case R.id.tab_groups:
			fragment.viewPager.setCurrentItem(1);
			break;
		}
	}

}
