/*
 * Keeps the views of one member row, so a recycled row can be rebound without searching its layout
 * again.
 */
package com.jalvotia.ui.message;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.custom.CircleImageView;

/**
 * 成员列表项 ViewHolder
 */
class MemberViewHolder {
	public CircleImageView avatar;
	public TextView nameView;
	public TextView industryView;
	public TextView companyView;
	public TextView postView;
	public ImageView roleIcon;
	/**
	 * Back reference to the adapter that created the holder.
	 */
	final MemberListAdapter adapter;

	MemberViewHolder(MemberListAdapter memberListAdapter) {
		this.adapter = memberListAdapter;
	}

	
}
