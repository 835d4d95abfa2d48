/*
 * Caches the avatar, name, description and count views of one group row so recycled rows skip
 * repeated view lookups.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {

    final GroupListAdapter adapter;

    public ImageView avatar;
    public TextView nameView;
    public TextView descView;
    public TextView countView;

    GroupViewHolder(GroupListAdapter adapter) {
        this.adapter = adapter;
    }
}
