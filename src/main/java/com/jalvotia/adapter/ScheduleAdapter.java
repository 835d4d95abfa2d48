/*
 * Lists Schedule items, each showing a create time, name, alert time and a fixed icon. getView
 * inflates a row once and caches its views in a ScheduleViewHolder stored as the row's tag. On
 * every call it rebinds the text from the schedule at that position.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Schedule;

import java.util.List;

public class ScheduleAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference; getCount has no null check, so this list must be non-null.
	 */
	private List<Schedule> schedules;
	
	public ScheduleAdapter(Context context ,List<Schedule> schedules){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.schedules = schedules;
	}

	@Override
	public int getCount() {
		return schedules.size();
	}

	@Override
	public Object getItem(int index) {
		return schedules.get(index);
	}

	@Override
	public long getItemId(int id) {
		// The position is used as the id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is built before the layout is inflated, but its fields are set only after
		// inflation.
		ScheduleViewHolder hodler = null;
		try {
			if(convertView == null){
				hodler = new ScheduleViewHolder(this);
				convertView = inflater.inflate(R.layout.listview_schedule_item, null);
				
				hodler.createTimeText = (TextView)convertView.findViewById(R.id.schedule_create_time);
				hodler.alertTimeText = (TextView)convertView.findViewById(R.id.schedule_alert_time);
				hodler.icon = (ImageView)convertView.findViewById(R.id.schedule_icon);
				hodler.nameText = (TextView)convertView.findViewById(R.id.schedule_name);
				
				
				convertView.setTag(hodler);
			} else {
				hodler = (ScheduleViewHolder)convertView.getTag();
			}
			Schedule model = schedules.get(position);
			hodler.createTimeText.setText(model.getCreatetime());
			hodler.nameText.setText(model.getName());
			hodler.alertTimeText.setText(model.getAlerttime());
			// Every row gets the same icon, whatever the schedule.
			hodler.icon.setImageResource(R.mipmap.ic_schedule_item);
			
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the stack trace is printed and null is returned instead of a row.
			return null;
		}
		return convertView;
	}
}
