/*
 * Gives fragments the same l_main wrapper as ActionBarActivity. onCreateView places the layout
 * from getLayoutId inside it, and setupTitleBar fills the action bar with a title and a back
 * button.
 */
package com.jalvotia.ui.primary;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvotia.R;
import com.jalvotia.custom.ActionBarView;

public abstract class ActionBarFragment extends BaseFragment {
    public ActionBarView actionBarView;

    @Override
    public void handleMessage(int msgId, Message msg) {
    }

    @Override
    public void onInitTitle(Bundle savedInstanceState) {
    }

    public void setupTitleBar(String titleName) {
        // findViewById2 returns null until onCreateView has returned, so this works only from
        // onViewCreated or later, such as from onInitTitle.
        actionBarView = (ActionBarView) findViewById2(R.id.action_bar_view);
        if (actionBarView != null) {
            actionBarView.setVisibility(View.VISIBLE);
            actionBarView.init(ActionBarView.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
            actionBarView.setTitleAndLeftImageButton(titleName,R.drawable.left_button, new FragmentBackClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view;
        // A layout id of 0 means the subclass supplies no layout, and the Fragment default is used
        // without the wrapper.
        if (getLayoutId() != 0) {
            LinearLayout layout = (LinearLayout) this.inflater.inflate(R.layout.l_main, null);
            view = layout;
            layout.addView(this.inflater.inflate(getLayoutId(), null));
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }
}
