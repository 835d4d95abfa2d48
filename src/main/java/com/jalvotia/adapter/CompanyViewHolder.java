/*
 * Caches one company row's logo, name, industry text and badge view, plus the owning adapter.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CompanyViewHolder {

	ImageView logo;
	TextView name;
	TextView industry;
	ImageView badge; // 小红点
	final CompanyAdapter adapter;

	CompanyViewHolder(CompanyAdapter adapter) {
		this.adapter = adapter;
	}
}
