/*
 * Caches the three text views of one bill row, plus the adapter that built it.
 */
package com.jalvotia.adapter;

import android.widget.TextView;

class BillViewHolder {

	TextView source;
	TextView amount;
	TextView datetime;
	final BillAdapter adapter;

	BillViewHolder(BillAdapter adapter) {
		this.adapter = adapter;
	}
}
