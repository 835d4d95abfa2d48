/*
 * Feeds a list view with rows built from ActivityList items. Each row's child views are looked up
 * once, cached in an ActivityListViewHolder kept as the row's tag, and refilled on every getView
 * call with the item's image, title, date, address and enrollment count. The adapter keeps the
 * list reference it was given, so later changes to that list appear on the next redraw.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.ActivityList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ActivityListAdapter extends BaseAdapter {


    Context context;
    List<ActivityList> activities;


    /**
     * The list must not be null, because getCount calls size() on it without a check.
     */
    public ActivityListAdapter(Context context, List<ActivityList> activities) {
        this.context = context;
        this.activities = activities;

    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityListViewHolder holder;
        if (convertView == null) {
            holder = new ActivityListViewHolder(this);
            convertView = View.inflate(context, R.layout.activity_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.datetimeView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_position);
            holder.enrollView = (TextView) convertView.findViewById(R.id.tv_attend);
            // Tagging the row lets the else branch reuse the same holder when the list recycles
            // this view.
            convertView.setTag(holder);
        } else {
            holder = (ActivityListViewHolder) convertView.getTag();
        }
        ActivityList activity = activities.get(position);
        String imgUrl = activity.getImageurl();
        // The image loads asynchronously through the shared ImageLoader instance into this row's
        // ImageView.
        ImageLoader.getInstance().displayImage(imgUrl, holder.imageView);
        String title = activity.getTitle();
        String datetime = activity.getDatetime();


        String address = activity.getAddress();
        String enroll = activity.getEnroll();
        holder.titleView.setText(title);
        holder.datetimeView.setText(datetime);
        holder.addressView.setText(address);
        // An enroll value of "12" is shown as "12人已报名"; a null value is concatenated as the text
        // "null".
        holder.enrollView.setText(enroll + "人已报名");
        // A fresh listener is attached on each bind because a recycled row must report its new
        // position, not the one it was first built for.
        convertView.setOnClickListener(new ActivityClickListener(this, position));
        return convertView;
    }
}
