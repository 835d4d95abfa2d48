/*
 * Defers thumbnail loading in the image grid until scrolling stops. While the list is dragged or
 * flung, the adapter is told not to show thumbnails. When it goes idle, each visible row whose
 * overlay still carries an ImageItem tag has its image loaded and its selection look applied. The
 * tag is then cleared so that later idle passes skip that row.
 */
package com.jalvotia.ui.user;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.ImageItem;

class ImageGridScrollListener implements AbsListView.OnScrollListener {
    final ImageGridActivity activity;

    ImageGridScrollListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The cases match AbsListView's constants: 0 is SCROLL_STATE_IDLE, 1 is
        // SCROLL_STATE_TOUCH_SCROLL and 2 is SCROLL_STATE_FLING.
        switch (scrollState) {
            case 0:
                // idle: load the images of the visible items
                activity.adapter.setShowThumbnails(true);
                // getChildCount covers only the rows currently laid out, not every item in the
                // adapter.
                int count = view.getChildCount();
                for (int j = 0; j < count; j++) {
                    View view2 = view.getChildAt(j);
                    ImageView iv = (ImageView) view2.findViewById(R.id.item_bucket_image);
                    ImageView selected = (ImageView) view2.findViewById(R.id.item_bucket_check_icon);
                    TextView text = (TextView) view2.findViewById(R.id.item_image_overlay);
                    // A non-null ImageItem tag on the overlay TextView marks a row still waiting
                    // for its image.
                    ImageItem item = (ImageItem) text.getTag();
                    if (null != item) {
                        activity.bitmapCache.loadImage(iv, item.thumbnailPath, item.imagePath,
                                activity.loadCallback);

                        if (item.isSelected) {
                            selected.setImageResource(R.mipmap.icon_data_select);
                            text.setBackgroundResource(R.drawable.bgd_relatilayout_color);
                        } else {
                            // 0x00000000 is fully transparent ARGB, so an unselected item gets no
                            // overlay colour.
                            text.setBackgroundColor(0x00000000);
                        }
                        text.setTag(null);
                    } else {
                        // A child without a tag is already loaded, so it is skipped and the loop
                        // goes on to the children after it.
                        continue;
                    }
                }
                break;
            case 1:
                activity.adapter.setShowThumbnails(false);
                break;
            case 2:
                activity.adapter.setShowThumbnails(false);
                break;
            default:
                break;
        }
    }
}
