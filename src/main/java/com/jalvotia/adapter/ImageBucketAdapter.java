/*
 * Shows local photo albums, one row each with the first image's thumbnail, the album name and its
 * image count. Thumbnails load through a per-adapter BitmapCache that reports back to a
 * BucketImageCallback. Before each load the image view is tagged with the source path, and the
 * callback sets the bitmap only while that tag still matches, so a reused row never shows a
 * thumbnail that finished loading for an album it no longer shows.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.ImageBucket;
import com.jalvotia.system.BitmapCache;
import com.jalvotia.system.BitmapCallback;

import java.util.List;

/**
 * 相册列表展示。
 */
public class ImageBucketAdapter extends BaseAdapter {

    /**
     * Log tag, read by the callback as well.
     */
    final String tag = getClass().getSimpleName();
    BitmapCache cache;
    /**
     * Built at field init with this adapter so the callback can log under its tag.
     */
    BitmapCallback callback = new BucketImageCallback(this);
    Activity activity;
    List<ImageBucket> buckets;

    public ImageBucketAdapter(Activity a, List<ImageBucket> list) {
        activity = a;
        buckets = list;
        cache = new BitmapCache();
    }

    @Override
    public int getCount() {
        return buckets != null ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows are read from buckets directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageBucketHolder holder;
        if (convertView == null) {
            holder = new ImageBucketHolder(this);
            convertView = View.inflate(activity ,R.layout.item_image_bucket, null);
            holder.thumb = (ImageView)convertView.findViewById(R.id.item_bucket_image);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.item_bucket_check_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_bucket_name);
            holder.countView = (TextView) convertView.findViewById(R.id.item_bucket_count);
            convertView.setTag(holder);
        }else{
            holder = (ImageBucketHolder) convertView.getTag();
        }
        ImageBucket bucket = buckets.get(position);
        // Concatenating with "" hands setText text rather than a number.
        holder.countView.setText(bucket.count+"");
        holder.nameView.setText(bucket.bucketName);
        // The check icon is hidden in every album row.
        holder.checkIcon.setVisibility(View.GONE);
        if(bucket.imageList != null && bucket.imageList.size() > 0){
            String thumbPath = bucket.imageList.get(0).thumbnailPath;
            String sourcePath = bucket.imageList.get(0).imagePath;
            // Tagged before the load starts so the callback can compare the tag with the path it
            // loaded.
            holder.thumb.setTag(sourcePath);
            cache.displayImage(holder.thumb, thumbPath, sourcePath, callback);
        }else{
            // An album with no images clears the bitmap so a reused row does not keep an older
            // thumbnail.
            holder.thumb.setImageBitmap(null);
            Log.e(tag, "no images in bucket "+bucket.bucketName);
        }
        return convertView;
    }
}
