/*
 * Forwards a click on the action bar's left image button to the given activity's onBackPressed, so
 * the button acts like the system back key.
 */
package com.jalvotia.ui.primary;

import com.jalvotia.custom.ActionBarView;

/**
 * 返回按钮点击事件
 */
public class ActionBarBackClickListener implements ActionBarView.onLeftImageButtonClickListener {
    final ActionBarActivity activity;

    public ActionBarBackClickListener(ActionBarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onBackPressed();
    }
}
