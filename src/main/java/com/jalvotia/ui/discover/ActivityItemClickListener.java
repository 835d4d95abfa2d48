/*
 * Starts ActivityDetailActivityPs from the fragment for a tapped item. The tag of the view stored
 * at construction, not the clicked view, is read at tap time and sent as the "activityId" string
 * extra.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.view.View;

class ActivityItemClickListener implements View.OnClickListener {
	final DiscoverFragment fragment;
	final View view;

	ActivityItemClickListener(DiscoverFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ActivityDetailActivityPs.class);
		intent.putExtra("activityId", view.getTag().toString());
		fragment.startActivity(intent);
	}
}
