/*
 * Lists Contact entries. Each row is built from customer_item once, and its three text views are
 * cached in a ContactViewHolder tag for reuse when the row is recycled.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Contact;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Contact> contacts;
	
	public ContactAdapter(Context context, List<Contact> contacts) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		// The list must be non-null, because size() is called on it without a check.
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
		if (convertView == null) {
            convertView = inflater.inflate(R.layout.customer_item, null);
            holder = new ContactViewHolder(this);
            // Field names and view ids differ: the post goes into the tv_department view, the
            // phone into the tv_company view, and the name into tv_cname.
            holder.postView = (TextView) convertView.findViewById(R.id.tv_department);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_cname);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_company);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
		Contact contact = contacts.get(position);
		holder.postView.setText(contact.getPost());
		holder.nameView.setText(contact.getName());
		holder.phoneView.setText(contact.getPhone());
		// Every bind sets all three texts, so a recycled row keeps nothing from its earlier
		// contact.
		return convertView;
	}

}
