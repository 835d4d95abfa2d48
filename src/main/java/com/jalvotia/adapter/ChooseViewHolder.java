/*
 * Caches the name view and check box of one choice row, plus its adapter.
 */
package com.jalvotia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ChooseViewHolder {

	TextView name;
	CheckBox checkBox;
	final ChooseAdapter adapter;

	ChooseViewHolder(ChooseAdapter adapter) {
		this.adapter = adapter;
	}
}
