/*
 * Feeds AtContactModel rows, each showing a name and a check box, into an Android list view.
 * getView reuses inflated rows through AtContactViewHolder. Each bind attaches two listeners. A
 * ContactCheckListener writes the box state into the model, and a ContactClickListener opens the
 * detail screen. Selection lives in the models themselves, so getSelectedContacts reads it back by
 * scanning the list.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;

import java.util.ArrayList;
import java.util.List;

public class AtContactAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private List<AtContactModel> contacts;
	Activity activity;

	public AtContactAdapter2(Activity activity, List<AtContactModel> list) {
		this.activity = activity;
		this.contacts = list;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Returns a new list of the models whose isSelected is true, in list order. For contacts A, B,
	 * C with only C selected, it returns [C].
	 */
	public List<AtContactModel> getSelectedContacts() {
		List<AtContactModel> selectedContacts = new ArrayList<AtContactModel>();
		for (int i = 0; i < contacts.size(); i++) {
			if (contacts.get(i).isSelected()) {
				selectedContacts.add(contacts.get(i));
			}
		}
		return selectedContacts;
	}

	@Override
	public int getCount() {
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
		AtContactViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once and kept in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.at_contact_list_item, parent, false);
			holder = new AtContactViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.c_p);
			convertView.setTag(holder);
		} else {
			holder = (AtContactViewHolder) convertView.getTag();
		}
		AtContactModel contact = (AtContactModel) getItem(position);
		holder.name.setText(contact.getName());
		// The listener for this row's contact is installed before setChecked. A state change
		// caused by rebinding a recycled box therefore writes this contact's own value back to it,
		// not into the contact the row showed before.
		holder.checkBox.setOnCheckedChangeListener(new ContactCheckListener(this, contact));
		holder.checkBox.setChecked(contact.isSelected());
		convertView.setOnClickListener(new ContactClickListener(this, contact));
		return convertView;
	}

}
