package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jalvotia.R;

@SuppressLint("ValidFragment")
public class CommerceTaskManageFragment extends Fragment implements View.OnClickListener {

	private RadioGroup tabGroup;
	
	@Override
	@Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Because it is inflated without a parent, the layout parameters on the XML root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_task_manage, null);
        view.findViewById(R.id.back).setOnClickListener(this);
        tabGroup = (RadioGroup) view.findViewById(R.id.tabs);
        setupTabs();
        // The child fragment manager ties the list to this fragment's lifecycle. The first list is
        // shown at once, and tab changes go through TaskManageTabListener.
        getChildFragmentManager().beginTransaction().replace(R.id.work_report_container,
                new TaskListFragment(2)).commit();
        return view;
    }

    private void setupTabs() {
        tabGroup.setOnCheckedChangeListener(new TaskManageTabListener(this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Back closes the whole host activity, not just this fragment.
			getActivity().finish();
			break;
		}
	}
    
}
