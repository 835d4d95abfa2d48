/*
 * Shows a single-choice list of Choose items, each with a name and a check box that mirrors the
 * item's selected flag. The constructor marks the first item, and setSelectedPosition moves that
 * mark and refreshes the list. The boxes get no listener here, so a selection changes only through
 * setSelectedPosition.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Choose;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Choose> chooses;
	/**
	 * Index of the marked item. It starts at 0 to match the item the constructor marks.
	 */
	private int selectedPosition = 0;

	public ChooseAdapter(Context context, List<Choose> chooses) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.chooses = chooses;
		// Requires a non-empty list, because get(0) on an empty one throws
		// IndexOutOfBoundsException.
		this.chooses.get(0).setSelected(true);
	}

	/**
	 * Marks the new position, clears the old one, stores the index and redraws. Choosing the
	 * current position does nothing. Example: from 0, calling with 2 sets item 2, clears item 0
	 * and stores 2.
	 */
	public void setSelectedPosition(int position) {
		if (position != selectedPosition) {
			chooses.get(position).setSelected(true);
			chooses.get(selectedPosition).setSelected(false);
			selectedPosition = position;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return chooses.size();
	}

	@Override
	public Object getItem(int position) {
		return chooses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_remind_list, null);
			holder = new ChooseViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.remind_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.c_p);
			convertView.setTag(holder);
		} else {
			holder = (ChooseViewHolder) convertView.getTag();
		}
		Choose item = chooses.get(position);
		holder.name.setText(item.getName());
		// The box only reflects the model here, and tapping it changes nothing in the list.
		holder.checkBox.setChecked(item.isSelected());
		return convertView;
	}

}
