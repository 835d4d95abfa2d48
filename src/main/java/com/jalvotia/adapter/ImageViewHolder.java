/*
 * RecyclerView holder carrying one package-visible ImageView field for an adapter to fill and
 * read.
 */
package com.jalvotia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
