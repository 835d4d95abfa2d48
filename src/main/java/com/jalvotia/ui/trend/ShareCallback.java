/*
 * Supplies share data for a trend and updates counts after a share. It returns the first image
 * URL, the share URL and the built text. After a share succeeds it raises the share count and
 * reloads the share list when that tab is showing.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;

import com.jalvotia.model.ImageModel;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.ShareWindow.ShareListener;

class ShareCallback implements ShareListener {
    final TrendDetailActivity activity;

    ShareCallback(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public String getShareImageUrl() {
        // With no images, or a null list, the share goes out without an image URL.
        if (activity.trend.getImageModelList() != null && activity.trend.getImageModelList().size() > 0) {
            return ((ImageModel) activity.trend.getImageModelList().get(0)).getImageurl();
        } else {
            return null;
        }
    }

    public String getShareUrl() {
        return activity.trend.getShareurl();
    }

    public String getSharedContent() {
        return DialogUtil.buildShareContent(activity.trend.getContent());
    }

    /**
     * Always returns null, so no local image file is offered.
     */
    public String getShareImageFile() {
        return null;
    }

    public void onShareSuccess() {
        // shareCount is a string. For example, "2" becomes 3 and is stored as "3" for the button
        // label.
        int count = Integer.parseInt(activity.shareCount) + 1;
        activity.shareCount = count + "";
        activity.shareButton.setText("分享 " + activity.shareCount);
        // listType "0" marks the share tab, so only that list is reloaded from page 1.
        if (TextUtils.equals("0", activity.listType)) {
            activity.page = 1;
            activity.requestShareList();
        }
    }
}
