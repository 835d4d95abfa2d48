/*
 * Toggles selection of one photo on tap, keeping the adapter's count, path map, row look and
 * listener in step, and blocks new selections once the limit is reached.
 */
package com.jalvotia.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.model.ImageItem;
import com.jalvotia.util.ImageSaver;

class ImageItemClickListener implements View.OnClickListener {

    final ImageItemAdapter adapter;
    final int position;
    final ImageItem item;
    final ImageItemHolder holder;

    ImageItemClickListener(ImageItemAdapter adapter, int position, ImageItem item, ImageItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read from the list at click time by position.
        String path = adapter.items.get(position).imagePath;
        // Example: with 7 images already saved, 2 picked here and a max of 9, 9 >= 9, so only
        // deselection is allowed.
        // 已达上限：只允许取消选择，否则通知上限已到
        if(ImageSaver.selectedImages.size() + adapter.selectedCount >= adapter.maxSelect && !item.isSelected){
            // Message 0 carries no payload; it only tells the handler the limit stopped this
            // selection.
            Message.obtain(adapter.handler, 0).sendToTarget();
        }else{
            item.isSelected = !item.isSelected;
            if (item.isSelected == true) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setImageResource(R.drawable.msg_select_on_default);
                holder.overlay.setBackgroundResource(R.drawable.selected_overlay);
                // Count, listener call and path map change together so they stay in step.
                adapter.selectedCount += 1;
                if (adapter.listener != null)
                    adapter.listener.onSelectionCountChanged(adapter.selectedCount);
                // Keyed by path, so each path is stored once.
                adapter.selectedPaths.put(path, path);
            } else if (item.isSelected == false) {
                holder.checkIcon.setVisibility(View.GONE);
                holder.overlay.setBackgroundColor(Color.TRANSPARENT);
                // Mirrors the increment above, so the count falls back by one when a photo is
                // deselected.
                adapter.selectedCount -= 1;
                if (adapter.listener != null)
                    adapter.listener.onSelectionCountChanged(adapter.selectedCount);
                adapter.selectedPaths.remove(path);
            }
        }
        // Sent on every tap, blocked ones included, and carries the adapter's own map object, not
        // a copy.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(1, adapter.selectedPaths));
    }
}
