/*
 * Lists Commerce items as rows with a logo image fetched by URL and a name, reusing each inflated
 * row through a CommerceViewHolder. The shared ImageLoader singleton loads the logos. Each bind
 * sets a CommerceClickListener for the item now shown, which opens its detail screen.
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
import com.jalvotia.model.Commerce;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommerceAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<Commerce> commerces;
	private ImageLoader imageLoader;

	public CommerceAdapter(Context ctx, List<Commerce> commerces) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.commerces = commerces;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so no rows are requested.
		return commerces == null ? 0 : commerces.size();
	}

	@Override
	public Object getItem(int position) {
		return commerces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommerceViewHolder holder;
		if (convertView == null) {
			holder = new CommerceViewHolder(this);
			convertView = inflater.inflate(R.layout.contacts_listitem, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.img2);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.badge = (ImageView) convertView.findViewById(R.id.unread_msg_number);
			convertView.setTag(holder);
		} else {
			holder = (CommerceViewHolder) convertView.getTag();
		}
		Commerce item = commerces.get(position);
		imageLoader.displayImage(item.getHeadphoto(), holder.logo);
		holder.name.setText(item.getName());
		// The badge is hidden on every bind, so no row of this list shows it, whether new or
		// recycled.
		holder.badge.setVisibility(View.GONE);
		// Rebinding the listener stops a recycled row from opening the commerce it showed before.
		convertView.setOnClickListener(new CommerceClickListener(this, item));

		return convertView;
	}

}
