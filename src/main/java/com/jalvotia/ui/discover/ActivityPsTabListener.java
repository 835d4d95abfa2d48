/*
 * Reacts to tab changes on ActivityDetailActivityPs. Only the share tab is handled. It shows the
 * loading dialog, sets shareFilter to "0" and pageIndex to 1 so the list reloads from its first
 * page, then calls loadShareList. Any other tab id does nothing.
 */
package com.jalvotia.ui.discover;

import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class ActivityPsTabListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityDetailActivityPs ps;

    ActivityPsTabListener(ActivityDetailActivityPs ps) {
        this.ps = ps;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.activity_tab_share:
                DialogUtil.showLoading(this.ps.mActivity, null);
                this.ps.shareFilter = "0";
                this.ps.pageIndex = 1;
                this.ps.loadShareList();
                break;
            default:
                break;
        }

    }
}
