/*
 * Caches one attention row's avatar, name, industry and button views so that AttentionAdapter
 * looks them up only once per inflated row.
 */
package com.jalvotia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AttentionViewHolder {

    AttentionViewHolder(AttentionAdapter adapter) {
        this.adapter = adapter;
    }

    final AttentionAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    TextView industryView;
    Button actionButton;
}
