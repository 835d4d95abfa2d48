/*
 * Lists recommended entries from an ad detail. Each new row inflates l_recommend once and keeps
 * its image, title and content views in a RecommendViewHolder set as the tag. Every bind fills
 * those views from the entity at that position, loading the image URL through the ImageLoader
 * singleton.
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
import com.jalvotia.model.AdsDetailModel.RecommendlistEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount calls size on it directly instead of reporting zero for a
     * null list.
     */
    List<RecommendlistEntity> recommendList;

    Context context;
    private LayoutInflater inflater;

    public RecommendAdapter(Context context, List<RecommendlistEntity> recommendList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.recommendList = recommendList;

    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        RecommendViewHolder holder;
        if (v == null) {
            holder = new RecommendViewHolder(this);
            // With a null parent at inflation, the layout root's layout_ attributes are not
            // applied, and the ListView gives the row default params.
            v = inflater.inflate(R.layout.l_recommend, null);
            holder.image = (ImageView) v.findViewById(R.id.iv_ads);
            holder.title = (TextView) v.findViewById(R.id.tv_recommend_title);
            holder.content = (TextView) v.findViewById(R.id.tv_ads_subtitle);
            v.setTag(holder);
        } else {
            holder = (RecommendViewHolder) v.getTag();
        }
        ImageLoader.getInstance().displayImage(recommendList.get(position).getImageurl(), holder.image);
        holder.title.setText(recommendList.get(position).getTitle());
        holder.content.setText(recommendList.get(position).getContent());
        return v;
    }
}
