/*
 * Shows avatar images in a RecyclerView. Holder creation and binding are split into typed helpers.
 * onCreateViewHolder inflates l_avatar and stores its CircleImageView in an ImageViewHolder.
 * onBindViewHolder casts back to that type and loads the avatar URL through the ImageLoader
 * singleton.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.R;
import com.jalvotia.custom.CircleImageView;
import com.jalvotia.model.Avatar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Extends the raw adapter type, so the framework methods take and return plain ViewHolders and the
 * cast happens in onBindViewHolder.
 */
public class AvatarAdapter2 extends RecyclerView.Adapter {

    private List<Avatar> avatars;
    private LayoutInflater inflater;

    public AvatarAdapter2(Context context, List<Avatar> avatars) {
        this.inflater = LayoutInflater.from(context);
        this.avatars = avatars;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.l_avatar, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        holder.imageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        return holder;
    }

    public void bindHolder(ImageViewHolder holder, int position) {
        Avatar avatar = avatars.get(position);
        ImageLoader.getInstance().displayImage(avatar.getAvatar(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so avatars must be non-null before the RecyclerView asks
        // for a count.
        return avatars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((ImageViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
