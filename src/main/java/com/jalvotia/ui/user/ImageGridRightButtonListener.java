/*
 * The action bar's right image button ends picking by handing the current selection back through
 * returnSelectedImages.
 */
package com.jalvotia.ui.user;

import com.jalvotia.custom.ActionBarView;

class ImageGridRightButtonListener implements ActionBarView.onRightImageButtonClickListener {
    final ImageGridActivity activity;

    ImageGridRightButtonListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.returnSelectedImages();
    }
}
