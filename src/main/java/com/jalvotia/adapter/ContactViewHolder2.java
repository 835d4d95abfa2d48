package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches five views of an ActivityListAdapter row; stored as the row's tag.
 */
class ContactViewHolder2 {

	ImageView avatar;
	TextView title;
	TextView subtitle;
	TextView detail;
	TextView extra;
	final ActivityListAdapter adapter;

	ContactViewHolder2(ActivityListAdapter adapter) {
		this.adapter = adapter;
	}
}
