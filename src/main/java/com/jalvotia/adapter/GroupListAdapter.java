/*
 * Lists groups with avatar, name, count and description, reusing recycled rows through a
 * GroupViewHolder kept in each row's tag. clearGroups empties the list passed in by the caller and
 * tells the list view to redraw with no rows.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.GroupModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

	private Context context;
	private List<GroupModel> groups;
	private GroupViewHolder holder;

	public GroupListAdapter(Context ctx, List<GroupModel> group) {
		this.context = ctx;
		this.groups = group;
	}

	public void clearGroups() {
		// The adapter keeps the caller's list object itself, so this clear also empties the
		// caller's list.
		groups.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// No null check here, so the list passed to the constructor must not be null.
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = View.inflate(context, R.layout.item_actgroup, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.group_item_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_item_name);
			holder.descView = (TextView) convertView.findViewById(R.id.group_item_description);
			holder.countView = (TextView) convertView.findViewById(R.id.groub_item_count);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Every field is refilled from the same position on each call, so no value from a reused
		// row's earlier group remains.
		ImageLoader.getInstance().displayImage(groups.get(position).getImageurl(), holder.avatar);
		holder.nameView.setText(groups.get(position).getName());
		holder.countView.setText(groups.get(position).getCount());
        holder.descView.setText(groups.get(position).getDescription());

		return convertView;

	}
}
