/*
 * Routes an action bar left-button click to onBackPressed of the activity held in the given
 * ActionBarFragment's activity field.
 */
package com.jalvotia.ui.primary;

import com.jalvotia.custom.ActionBarView;

public class FragmentBackClickListener implements ActionBarView.onLeftImageButtonClickListener {
    final ActionBarFragment fragment;

    public FragmentBackClickListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.activity.onBackPressed();
    }
}
