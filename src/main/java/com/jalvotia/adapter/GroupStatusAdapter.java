/*
 * Lists groups like the plain group list but adds a status icon per row. Rows are inflated once
 * and reused through a GroupStatusHolder stored as the view's tag; each getView call refills every
 * field from the group at that position. Avatars load through the image loader held by the
 * application instance.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.GroupModel;
import com.jalvotia.ui.primary.MyApplication;

import java.util.List;

public class GroupStatusAdapter extends BaseAdapter {
	
	private Activity activity;
	private List<GroupModel> groups;
	/**
	 * Holds only the holder of the row being bound; every getView call overwrites it.
	 */
	private GroupStatusHolder holder;
	
	public GroupStatusAdapter(Activity act, List<GroupModel> group){
		this.activity=act;
		this.groups=group;
	}

	public void clearGroups(){
		// Empties the caller's list in place, since the adapter keeps that same object, then
		// redraws with no rows.
		groups.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// No null check, so the list given to the constructor must not be null.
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
		if(convertView == null){
			holder = new GroupStatusHolder(this);
			convertView = View.inflate(activity, R.layout.item_group_status, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.group_item_avatar);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.group_item_status_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_item_name);
			holder.descView = (TextView) convertView.findViewById(R.id.group_item_description);
			holder.countView = (TextView) convertView.findViewById(R.id.groub_item_count);
			convertView.setTag(holder);
		}else{
			holder = (GroupStatusHolder) convertView.getTag();
		}
		// Reads MyApplication.instance, which must already be set when the first row is drawn.
		MyApplication.instance.imageLoader.displayImage(groups.get(position).getImageurl(), holder.avatar);
		holder.nameView.setText(groups.get(position).getName());
		holder.countView.setText(groups.get(position).getCount());
        holder.descView.setText(groups.get(position).getDescription());
        String status = groups.get(position).getStatus();
        // Status "0" shows group_not_pass and "1" shows group_pass. Any other status clears the
        // icon, and a null status throws.
        if(status.equals("0")){
        	holder.statusIcon.setImageResource(R.drawable.group_not_pass);
        }else if(status.equals("1")){
        	holder.statusIcon.setImageResource(R.drawable.group_pass);
        }else{
        	holder.statusIcon.setImageDrawable(null);
        }
        
		return convertView;
	}

}
