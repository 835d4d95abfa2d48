/*
 * Holds one list row's image view and four text views, plus the ActivityListAdapter given to its
 * constructor.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActivityListViewHolder {

	ImageView imageView;
	TextView titleView;
	TextView datetimeView;
	TextView addressView;
	TextView enrollView;
	final ActivityListAdapter adapter;

	ActivityListViewHolder(ActivityListAdapter adapter) {
		this.adapter = adapter;
	}
}
