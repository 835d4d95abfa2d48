/*
 * Lists Task items, each showing a name, company, date and a status label. The label's text, color
 * and background depend on a numeric status code. getView reuses rows through a TaskViewHolder
 * kept in the view's tag and rebinds every field on each call.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Task;

import java.util.List;

public class TaskAdapter extends BaseAdapter {
	private List<Task> tasks;
	private LayoutInflater inflater;
	private Context context ;
	public TaskAdapter(Context context ,List<Task> tasks){
		this.context = context;
		this.tasks =  tasks;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView do not check for null.
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public Object getItem(int index) {
		return tasks.get(index);
	}

	@Override
	public long getItemId(int id) {
		// The position is used as the id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_task_item, null);
			
			holder = new TaskViewHolder(this);
			
			holder.nameText = (TextView)convertView.findViewById(R.id.trend_user_name);
			holder.companyText = (TextView)convertView.findViewById(R.id.task_company);
			holder.dateText = (TextView)convertView.findViewById(R.id.task_date);
			holder.statusText = (TextView)convertView.findViewById(R.id.task_status);
			
			convertView.setTag(holder);
		} else {
			holder = (TaskViewHolder)convertView.getTag();
		}
		
		Task model = tasks.get(position);
		holder.nameText.setText(model.getName());
		// The commerce value is preferred; company is used only when commerce is null, so an empty
		// commerce string is still shown.
		if(model.getCommerce() !=null){
			holder.companyText.setText(model.getCommerce());
		}else {
			holder.companyText.setText(model.getCompany());
		}
		
		
		holder.dateText.setText(model.getDatetime());
		
		// The status must be a numeric string, or Integer.parseInt throws NumberFormatException,
		// which is not caught here. A code outside 0 to 6 matches no case, so a recycled row keeps
		// its previous label.
		switch(Integer.parseInt(model.getStatus())){
			case 0 :
				holder.statusText.setText("新任务");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.new_task_color));
				// This case and the other text cases reset the background to transparent, so a
				// recycled row that showed the status-3 image loses it.
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
			case 1:
				holder.statusText.setText("执行中");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.executed_task_color));
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
			case 2 : 
				holder.statusText.setText("已过期");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.expire_task_color));
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
			case 3 :
				// Status 3 shows only an image background with empty text and leaves the text
				// color as it was.
				holder.statusText.setText("");
				holder.statusText.setBackgroundResource(R.mipmap.task_finished);
				break;
			case 4:
				holder.statusText.setText("待确认");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.executed_task_color));
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
			case 5 : 
				holder.statusText.setText("未指派");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.executed_task_color));
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
			case 6 : 
				holder.statusText.setText("已拒绝");
				holder.statusText.setTextColor(context.getResources().getColor(R.color.expire_task_color));
				holder.statusText.setBackgroundResource(R.color.transparent);
				break;
		}
		
		
		return convertView;
	}

	
}
