/*
 * Shows the photos of one album in a grid for picking, with a check icon and overlay on selected
 * photos. Each thumbnail tap goes to an ImageItemClickListener, which flips the item's isSelected
 * flag, updates selectedCount and selectedPaths on this adapter, and posts the paths to the
 * caller's handler. Thumbnails load through a per-adapter BitmapCache and an ImageItemCallback
 * that matches on the source path set as the image view's tag.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.ImageItem;
import com.jalvotia.system.BitmapCache;
import com.jalvotia.system.BitmapCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照片列表展示。
 */
public class ImageItemAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();
    BitmapCache cache;
    BitmapCallback callback = new ImageItemCallback(this);
    Activity activity;
    List<ImageItem> items;

    /**
     * Optional; when set, it gets the new count after each toggle.
     */
    SelectionListener listener = null;
    /**
     * Photos selected in this adapter; added to the saved selection when checking the limit.
     */
    int selectedCount = 0;
    private boolean showThumbnails = true;
    /**
     * Upper limit on all selected photos; the constructor's max replaces this default.
     */
    int maxSelect = 9;
    /**
     * Receives message 0 when the limit blocks a selection and message 1, carrying selectedPaths,
     * after every tap.
     */
    Handler handler;

    /**
     * Maps each selected image path to itself, so its keys are the selected paths.
     */
    Map<String, String> selectedPaths = new HashMap<>();

    public ImageItemAdapter(Activity a, List<ImageItem> list, Handler handler, int max) {
        activity = a;
        maxSelect = max;
        items = list;
        cache = new BitmapCache();
        this.handler = handler;
    }

    public void setShowThumbnails(boolean value) {
        showThumbnails = value;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the click listener reads items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageItemHolder holder;
        if (convertView == null) {
            holder = new ImageItemHolder(this);
            convertView = View.inflate(activity, R.layout.item_image_message, null);
            holder.thumb = (ImageView)convertView.findViewById(R.id.item_bucket_image);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.item_bucket_check_icon);
            holder.overlay = (TextView) convertView.findViewById(R.id.item_image_overlay);
            convertView.setTag(holder);
        }else{
            holder = (ImageItemHolder) convertView.getTag();
        }
        final ImageItem item = items.get(position);
        // Tagging with the source path lets the callback drop bitmaps loaded for other items.
        holder.thumb.setTag(item.imagePath);
        // With thumbnails off, nothing loads and the selection look is not refreshed; the item is
        // only tagged on the overlay.
        if(showThumbnails) {
            cache.displayImage(holder.thumb, item.thumbnailPath, item.imagePath, callback);

            // Selection lives on the item, so a reused row shows the state of the item it now
            // shows.
            if(item.isSelected) {
                holder.checkIcon.setImageResource(R.drawable.msg_select_on_default);
                holder.overlay.setBackgroundResource(R.drawable.selected_overlay);
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.overlay.setBackgroundColor(Color.TRANSPARENT);
            }

        }else{
            holder.overlay.setTag(item);
        }

        // The listener gets this holder so a tap updates the row's current views directly.
        holder.thumb.setOnClickListener(new ImageItemClickListener(this, position, item, holder));
        return convertView;
    }

}
