/*
 * Lists Company items as rows with a logo loaded by URL, a name and an industry line, recycling
 * rows through CompanyViewHolder. Each bind hides the row's badge. It also attaches a
 * CompanyClickListener for the company now shown, which opens the detail screen with that
 * company's id.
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
import com.jalvotia.model.Company;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<Company> companies;
	private ImageLoader imageLoader;

	public CompanyAdapter(Context ctx, List<Company> companies) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.companies = companies;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getItem is never asked for one.
		return companies == null ? 0 : companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder;
		if (convertView == null) {
			holder = new CompanyViewHolder(this);
			// Inflating against parent with attachToRoot false resolves the row's root layout
			// parameters from the list. The list view then adds the returned row itself.
			convertView = inflater.inflate(R.layout.contacts_listitem2, parent, false);
			holder.logo = (ImageView) convertView.findViewById(R.id.img2);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.industry = (TextView) convertView.findViewById(R.id.tv_header);
			holder.badge = (ImageView) convertView
					.findViewById(R.id.unread_msg_number);
			convertView.setTag(holder);
		} else {
			holder = (CompanyViewHolder) convertView.getTag();
		}
		Company item = companies.get(position);
		imageLoader.displayImage(item.getHeadphoto(), holder.logo);
		holder.name.setText(item.getName());
		holder.industry.setText(item.getIndustry());
		// Hidden on every bind, so recycled rows never carry a visible badge.
		holder.badge.setVisibility(View.GONE);
		// A fresh listener per bind keeps clicks tied to the company currently shown.
		convertView.setOnClickListener(new CompanyClickListener(this, item));

		return convertView;
	}

}
