/*
 * Shows Campaign items, each with an image loaded by URL and title, date-time, address and
 * enrollment texts. Rows are recycled through CampaignViewHolder. Every bind replaces the row's
 * click listener with a CampaignClickListener for the campaign now shown, which opens that
 * campaign's detail screen.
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
import com.jalvotia.model.Campaign;
import com.jalvotia.ui.primary.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CampaignAdapter extends BaseAdapter {

	Context context;
	ImageLoader imageLoader;
	private LayoutInflater inflater;
	private List<Campaign> campaigns;

	public CampaignAdapter(Context ctx, List<Campaign> campaigns) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.campaigns = campaigns;
		// Uses the image loader kept on MyApplication.instance, so that instance must already be
		// set when the adapter is built.
		imageLoader = MyApplication.instance.imageLoader;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view requests no rows and getItem is never
		// reached for it.
		return campaigns == null ? 0 : campaigns.size();
	}

	@Override
	public Object getItem(int position) {
		return campaigns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CampaignViewHolder holder;
		if (convertView == null) {
			holder = new CampaignViewHolder(this);
			convertView = inflater.inflate(R.layout.campaign_listitem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.datetime = (TextView) convertView.findViewById(R.id.tv_datetime);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.enroll = (TextView) convertView.findViewById(R.id.tv_enroll);
			convertView.setTag(holder);
		} else {
			holder = (CampaignViewHolder) convertView.getTag();
		}

		Campaign campaign = (Campaign) getItem(position);

		// displayImage is handed the recycled ImageView, so the loader replaces whatever image the
		// row showed for its previous campaign.
		imageLoader.displayImage(campaign.getImageurl(), holder.image);
		holder.title.setText(campaign.getTitle());
		holder.datetime.setText(campaign.getDatetime());
		holder.address.setText(campaign.getAddress());
		holder.enroll.setText(campaign.getEnroll());

		// A new listener on each bind ties the click to the current campaign. Keeping the old one
		// would open the campaign a recycled row showed earlier.
		convertView.setOnClickListener(new CampaignClickListener(this, campaign));

		return convertView;
	}

}
