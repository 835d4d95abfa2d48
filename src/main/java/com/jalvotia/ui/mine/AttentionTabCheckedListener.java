/*
 * Switches the attention screen between its follow and fans lists when the radio tab changes,
 * loading the fans list lazily the first time it is shown.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class AttentionTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyAttentionActivity owner;

    AttentionTabCheckedListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_follow:
                owner.followListView.setVisibility(View.VISIBLE);
                owner.fansListView.setVisibility(View.GONE);
                break;
            case R.id.rb_fans:
                owner.followListView.setVisibility(View.GONE);
                // A null fansAdapter means the fans list has not been loaded yet, so a progress
                // dialog is shown and the current fans page is requested. Later switches only
                // toggle visibility.
                if (owner.fansAdapter == null) {
                    DialogUtil.showProgress(owner, null);
                    owner.loadFollows(1, owner.fansPage);
                }
                owner.fansListView.setVisibility(View.VISIBLE);
                break;
            // Unknown ids leave both lists as they are.
            default:
                break;
        }
    }
}
