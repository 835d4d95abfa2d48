/*
 * Public holder for a PopAdapter row's name text and check box, kept as the row's tag.
 */
package com.jalvotia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public class PopViewHolder {
	
	public PopViewHolder(PopAdapter adapter) {
		this.adapter = adapter;
	}

	final PopAdapter adapter;
	public TextView titleView;
	public CheckBox checkBox;

}
