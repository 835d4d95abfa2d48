/*
 * Caches the avatar, name view and cancel button of one followed-user row for reuse when the row
 * is recycled.
 */
package com.jalvotia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AttentionViewHolder2 {

    final AttentionAdapter2 adapter;

    ImageView image;
    TextView nameView;
    Button cancelButton;

    AttentionViewHolder2(AttentionAdapter2 adapter) {
        this.adapter = adapter;
    }
}
