/*
 * Backs a single-choice list of PopModel rows, each showing a name and a check box driven by the
 * model's selected flag.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.PopModel;

import java.util.List;

public class PopAdapter extends BaseAdapter{

	private Context context;
	List<PopModel> items;
	private int selectedPosition = -1;// 初始时未选择任何项目
	

	public PopAdapter(Context context, List<PopModel> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 更新已选项
	 * @param position
	 */
	public void selectItem(int position) {
		items.get(position).setIsSelected(true);
		// Only the remembered item is cleared. Selecting 2 and then 5 sets item 5, clears item 2
		// and remembers 5, while selecting 5 again leaves it checked.
		if (selectedPosition != -1 && selectedPosition != position) {
			items.get(selectedPosition).setIsSelected(false);
		}
		selectedPosition = position;
		// Redraws the list so that both changed check boxes show their new state.
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PopViewHolder holder;
		if (convertView == null) {
			holder = new PopViewHolder(this);
			convertView = View.inflate(context, R.layout.pop_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
			convertView.setTag(holder);
		} else {
			holder = (PopViewHolder) convertView.getTag();
		}
		PopModel item = items.get(position);
		// The check box is set on every bind because a recycled row still carries the checked
		// state of its previous item.
		holder.checkBox.setChecked(item.isSelected());
		holder.titleView.setText(items.get(position).getName());
		return convertView;
	}

}
