package com.jalvotia.ui.user;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    ImageGridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isSingle) {
            activity.returnSelectedImages();
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
