/*
 * Caches one news row's image, title and content text views, plus its adapter.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

	ImageView iv_img;
	TextView tv_title;
	TextView tv_datetime;
	final NewsAdapter adapter;

	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
}
