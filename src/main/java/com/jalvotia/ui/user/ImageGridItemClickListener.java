/*
 * Handles a tap on a grid cell by selection mode. Single mode returns the selection, multi mode
 * with entries opens a preview, and with nothing chosen the adapter is only refreshed.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.AlbumResult;

import java.util.ArrayList;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    ImageGridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isSingle) {
            activity.returnSelectedImages();
        } else if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
            // 预览已选择的图片
            AlbumResult.setResult(new ArrayList<String>(activity.selectedImages.values()));
            // The Intent carries no extras; the list of selected paths is passed only through
            // AlbumResult.setResult, called just before.
            activity.startActivity(new Intent(activity, MyPreActivity.class));
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
