/*
 * Subclasses pass their root view to setupUI. It walks the whole tree and gives every view that is
 * not an EditText a FragmentSoftTouchListener. hideSoftInput closes the keyboard for whichever
 * view in the activity has focus.
 */
package com.jalvotia.ui.primary;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外的地方时隐藏软键盘的Fragment。
 */
public abstract class BaseSoftFragment extends Fragment {

	// 给不是输入框的View加上隐藏键盘的触摸监听
	public void setupUI(View view) {
		// ViewGroups get the listener as well, and setOnTouchListener replaces any touch listener
		// set before.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new FragmentSoftTouchListener(this));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				setupUI(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	public void hideSoftInput() {
		Activity activity = getActivity();
		// Without an activity (the fragment is detached) or without a focused view, there is no
		// window token, so nothing is done.
		if (activity != null && activity.getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}
}
