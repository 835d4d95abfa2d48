/*
 * Hosts the company's task list, with a filter row, a create button and a close button. Each time
 * the view is created, it puts a TaskListFragment built with 0 into the content frame and passes
 * filter changes to a TaskTabListener that receives this fragment. The create button opens
 * CreateTaskActivity with request code 2, and a RESULT_OK for that code refreshes whichever
 * TaskListFragment is in the frame at that moment.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jalvotia.R;

@SuppressLint("ValidFragment")
public class CompanyTaskManageFragment extends Fragment implements
		OnClickListener {

	private RadioGroup filterGroup;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company_task_manage,
				null);
		view.findViewById(R.id.create).setOnClickListener(this);
		view.findViewById(R.id.cancel).setOnClickListener(this);
		filterGroup = (RadioGroup) view.findViewById(R.id.filter);
		initListeners();
		// replace, not add, keeps a single list in the frame even when onCreateView runs again.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.contentFrame, new TaskListFragment(0)).commit();
		return view;
	}

	private void initListeners() {
		filterGroup.setOnCheckedChangeListener(new TaskTabListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.create:
			Intent intent = new Intent(getActivity(), CreateTaskActivity.class);
			// Request code 2 must match the check in onActivityResult, or the list will not
			// refresh after a task is created.
			startActivityForResult(intent, 2);
			break;
		case R.id.cancel:
			getActivity().finish();
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A published task reloads the list shown, from page 1, so it comes first.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			((TaskListFragment) getChildFragmentManager().findFragmentById(R.id.contentFrame)).onRefresh();
		}
	}

}
