/*
 * Maps the three member activity radio buttons to tab indices 0, 1 and 2 and asks the owner to
 * show that tab. Ids outside these three are ignored.
 */
package com.jalvotia.ui.mine;

import android.widget.RadioGroup;

import com.jalvotia.R;

//切换会员活动的标签页
class MemberActiveCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MemberActiveActivity owner;

    MemberActiveCheckedListener(MemberActiveActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index order follows the button order rb_yue, rb_week, rb_month.
        switch (checkedId) {
            case R.id.rb_yue:
                owner.showTab(0);
                break;
            case R.id.rb_week:
                owner.showTab(1);
                break;
            case R.id.rb_month:
                owner.showTab(2);
                break;
            default:
                break;
        }
    }
}
