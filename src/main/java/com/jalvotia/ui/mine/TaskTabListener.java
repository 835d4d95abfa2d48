package com.jalvotia.ui.mine;

import android.widget.RadioGroup;

import com.jalvotia.R;

class TaskTabListener implements RadioGroup.OnCheckedChangeListener {

	final CompanyTaskManageFragment fragment;
	
	TaskTabListener(CompanyTaskManageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The child manager is used because contentFrame is in this fragment's view. Each switch
		// builds a new list: 0 for publish, 1 for receive.
		switch (checkedId) {
		case R.id.tabPublish:
			fragment.getChildFragmentManager().beginTransaction().replace(R.id.contentFrame, new TaskListFragment(0)).commit();
			break;
		case R.id.tabReceive:
			fragment.getChildFragmentManager().beginTransaction().replace(R.id.contentFrame, new TaskListFragment(1)).commit();
			break;
		}
	}

}
