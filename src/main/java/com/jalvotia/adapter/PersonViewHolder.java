/*
 * Caches one person row's avatar, name, post and company views, plus its adapter.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {

	ImageView avatar;
	TextView name;
	TextView post;
	TextView company;
	final PersonAdapter adapter;

	PersonViewHolder(PersonAdapter adapter) {
		this.adapter = adapter;
	}
}
