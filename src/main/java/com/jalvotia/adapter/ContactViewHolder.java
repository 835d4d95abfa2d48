/*
 * Holds the name, post and phone text views of one ContactAdapter row.
 */
package com.jalvotia.adapter;

import android.widget.TextView;

class ContactViewHolder {
final ContactAdapter adapter;
TextView nameView;
TextView postView;
TextView phoneView;

ContactViewHolder(ContactAdapter contactAdapter) {
	this.adapter = contactAdapter;
}
}
