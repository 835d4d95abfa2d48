/*
 * Caches one campaign row's image view and four text views, plus the CampaignAdapter passed in.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CampaignViewHolder {

	ImageView image;
	TextView title;
	TextView datetime;
	TextView address;
	TextView enroll;
	final CampaignAdapter adapter;

	CampaignViewHolder(CampaignAdapter adapter) {
		this.adapter = adapter;
	}
}
