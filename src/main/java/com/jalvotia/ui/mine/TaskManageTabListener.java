/*
 * Swaps the task list inside CommerceTaskManageFragment when a tab is checked. It uses the
 * fragment's child fragment manager to replace the content of work_report_container.
 */
package com.jalvotia.ui.mine;

import android.widget.RadioGroup;

import com.jalvotia.R;

class TaskManageTabListener implements RadioGroup.OnCheckedChangeListener {
    final CommerceTaskManageFragment fragment;

    TaskManageTabListener(CommerceTaskManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The finished tab creates TaskListFragment(2) and the unfinished tab creates
            // TaskListFragment(1). Each check builds a new instance, and any other id changes
            // nothing.
            case R.id.work_finished_report_tab:
                fragment.getChildFragmentManager().beginTransaction().replace(R.id.work_report_container, new TaskListFragment(2)).commit();
                break;
            case R.id.work_unfinished_report_tab:
                fragment.getChildFragmentManager().beginTransaction().replace(R.id.work_report_container, new TaskListFragment(1)).commit();
                break;
            default:
                break;
        }
    }
}
