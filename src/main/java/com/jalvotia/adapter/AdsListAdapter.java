/*
 * Feeds a list of ads to a ListView. Each new row inflates l_ads once, keeps its views in an
 * AdsViewHolder stored as the view tag, and reuses them when the row is recycled. On every bind
 * the row gets the ad's image through the shared ImageLoader. It also gets a fresh
 * AdsItemClickListener holding this adapter, the row and its position, so a tap reads the ad from
 * adsList at click time.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AdsListMore;
import com.jalvotia.util.DisplayOptionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdsListAdapter extends BaseAdapter {

    /**
     * Package-visible, like context, so AdsItemClickListener can read it. It may be null, which
     * getCount reports as zero rows.
     */
    List<AdsListMore> adsList;
    Context context;

    public AdsListAdapter(Context context, List<AdsListMore> adsList) {
        this.context = context;
        this.adsList = adsList;
    }

    @Override
    public int getCount() {
        return adsList == null ? 0 : adsList.size();
    }

    @Override
    public Object getItem(int position) {
        return adsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AdsViewHolder holder;
        if (v == null) {
            holder = new AdsViewHolder(this);
            v = View.inflate(context, R.layout.l_ads, null);
            holder.image = (ImageView) v.findViewById(R.id.iv_ads);
            holder.title = (TextView) v.findViewById(R.id.tv_ads_title);
            holder.subtitle = (TextView) v.findViewById(R.id.tv_ads_subtitle);
            v.setTag(holder);
        } else {
            holder = (AdsViewHolder) v.getTag();
        }
        // rebind on every call so a recycled row opens its current ad
        v.setOnClickListener(new AdsItemClickListener(this, v, position));
        // The ad's image URL goes to the loader, with default_ads_icon passed to the options
        // helper.
        ImageLoader.getInstance().displayImage(adsList.get(position).getImageurl(), holder.image, DisplayOptionsUtil.getDefaultImageOptions(R.drawable.default_ads_icon));
        return v;
    }
}
