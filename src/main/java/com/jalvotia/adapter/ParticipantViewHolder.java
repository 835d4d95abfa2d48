/*
 * Caches one participant row's avatar, name, code and job views and its check box, plus the owning
 * adapter.
 */
package com.jalvotia.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ParticipantViewHolder {

	ImageView avatar;
	TextView name;
	TextView code;
	TextView job;
	CheckBox checkBox;
	final ParticipantAdapter adapter;

	ParticipantViewHolder(ParticipantAdapter adapter) {
		this.adapter = adapter;
	}
}
