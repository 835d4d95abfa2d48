/*
 * Supplies a RecyclerView with avatar rows. onCreateViewHolder inflates avatar_item through
 * createHolder and stores its CircleImageView in an AvatarViewHolder. onBindViewHolder hands each
 * holder to bindHolder, which loads the avatar URL for that position with the ImageLoader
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

public class AvatarAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<Avatar> avatars;


    public AvatarAdapter(Context context, List<Avatar> avatars) {
        inflater = LayoutInflater.from(context);
        this.avatars = avatars;
    }

    public AvatarViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.avatar_item, parent, false);
        AvatarViewHolder holder = new AvatarViewHolder(view);
        holder.imageView = (CircleImageView) view.findViewById(R.id.iv_avatar);
        return holder;
    }

    public void bindHolder(AvatarViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(avatars.get(position).getAvatar(), holder.imageView);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero items, so bindHolder is not called against it.
        return avatars == null ? 0:avatars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever returns AvatarViewHolder
        // instances.
        bindHolder((AvatarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
