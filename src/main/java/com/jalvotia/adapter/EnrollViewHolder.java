/*
 * Caches the avatar, name and role views of one enrollment row so a recycled row skips repeated
 * lookups.
 */
package com.jalvotia.adapter;

import android.widget.TextView;

import com.jalvotia.custom.CircleImageView;

class EnrollViewHolder {

    final EnrollListAdapter adapter;

    public CircleImageView avatar;
    public TextView nameView;
    public TextView roleView;

    EnrollViewHolder(EnrollListAdapter adapter) {
        this.adapter = adapter;
    }
}
