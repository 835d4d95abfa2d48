/*
 * RecyclerView holder whose imageView field AvatarAdapter fills after inflation and reads on every
 * bind.
 */
package com.jalvotia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class AvatarViewHolder extends RecyclerView.ViewHolder {

    public AvatarViewHolder(View itemView) {
        super(itemView);
    }

    ImageView imageView;
}
