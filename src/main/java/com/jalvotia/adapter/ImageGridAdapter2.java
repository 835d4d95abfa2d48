/*
 * Shows picked local images in a grid, with a close icon on each cell. Cell size is computed once
 * from the screen width. Each bind loads the path as a file URI and attaches an
 * ImageDeleteClickListener for that position, whose tap calls removeItem.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.DisplayOptionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageGridAdapter2 extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's list is stored as given and changed in place by removeItem, so the caller's
     * list loses the path too.
     */
    private List<String> imagePaths;
    private LayoutInflater inflater;
    private int itemSize;

    public ImageGridAdapter2(Activity activity, List<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        inflater = LayoutInflater.from(activity);
        Point point = DialogUtil.getScreenSize(activity.getWindowManager());
        // Four cells per screen width, minus 40 px. Example: a 1080 px wide screen gives 1080 / 4
        // - 40 = 230 px per side.
        itemSize = point.x / 4 - 10 * 4;
    }

    public void removeItem(int position) {
        imagePaths.remove(position);
        // The refresh must follow the removal so the grid rebinds and each close icon gets its new
        // position.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.l_image_grid_item, null);
            holder = new ImageGridViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_iv);
            // The size and the 10 px left and top margins are set only when a cell is first
            // inflated; recycled cells keep them.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
            params.leftMargin = 10;
            params.topMargin = 10;
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        holder.deleteIcon.setImageResource(R.drawable.chat_list_icon_close);
        holder.deleteIcon.setOnClickListener(new ImageDeleteClickListener(this, position));
        ImageLoader.getInstance().displayImage("file://" + imagePaths.get(position), holder.image, DisplayOptionsUtil.getOptions(2));
        return convertView;
    }
}
