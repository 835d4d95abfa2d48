/*
 * Lists the names of PopModel items as one text row each, recycling rows through the holder kept
 * in each row's tag.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.PopModel;

import java.util.List;

/**
 * Rows of the activity type popup: one name per category.
 */
public class CategoryAdapter extends BaseAdapter {

	private Context context;
	List<PopModel> items;

	public CategoryAdapter(Context context, List<PopModel> items) {
		this.context = context;
		this.items = items;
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
		// The position serves as the id, so ids follow row order and change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleViewHolder holder;
		// A row is inflated only when no recycled view is given; otherwise the holder in the tag
		// supplies the text view without another findViewById.
		if (convertView == null) {
			holder = new TitleViewHolder(this);
			convertView = View.inflate(context, R.layout.activity_sort_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.activity_sort_item_text);
			convertView.setTag(holder);
		} else {
			holder = (TitleViewHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).getName());
		return convertView;
	}

}
