/*
 * Caches one commerce row's logo, name and badge views, plus its adapter.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommerceViewHolder {

	ImageView logo;
	TextView name;
	ImageView badge; // 小红点
	final CommerceAdapter adapter;

	CommerceViewHolder(CommerceAdapter adapter) {
		this.adapter = adapter;
	}
}
