/*
 * Caches the name view and check box of one contact row, plus the adapter that built it.
 */
package com.jalvotia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class AtContactViewHolder {

	TextView name;
	CheckBox checkBox;
	final AtContactAdapter2 adapter;

	AtContactViewHolder(AtContactAdapter2 adapter) {
		this.adapter = adapter;
	}
}
