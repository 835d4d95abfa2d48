/*
 * Binds NewsList entries to rows showing an image loaded by URL, a title and the entry's content
 * text. Rows are recycled through NewsViewHolder. Each bind gives the row a NewsClickListener
 * holding the row view and position, and that listener builds the detail request from the list
 * when clicked.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.NewsList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
	List<NewsList> newsList;
	Context context;

	public NewsAdapter(Context context, List<NewsList> list) {
		this.context = context;
		newsList = list;
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder = null;
		if (convertView == null) {
			holder = new NewsViewHolder(this);
			convertView = View.inflate(context, R.layout.discover_list_item,
					null);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_title = (TextView) convertView.findViewById(R.id.news_item_title);
			holder.tv_datetime = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(holder);

		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		// The listener stores the position rather than the item, so a click reads newsList at that
		// index as it is at click time.
		convertView.setOnClickListener(new NewsClickListener(this, convertView, position));

		ImageLoader.getInstance().displayImage(
				newsList.get(position).getImageurl(), holder.iv_img);
		holder.tv_title.setText(newsList.get(position).getTitle());
		// Every space character is removed before display, so content "Hello big world" shows as
		// "Hellobigworld". The text goes into the view held as tv_datetime.
		holder.tv_datetime.setText(newsList.get(position).getContent()
				.replaceAll(" ", ""));
		return convertView;
	}

}
