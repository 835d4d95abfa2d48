/*
 * Caches a comment row's four child views, stored as the row's tag so that recycled rows skip
 * findViewById.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	ImageView headImage;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	final CommentAdapter adapter;
	
	CommentViewHolder(CommentAdapter adapt){
		adapter = adapt;
	}
}
