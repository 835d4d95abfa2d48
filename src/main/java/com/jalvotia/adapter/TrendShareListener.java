/*
 * Supplies the share window with a trend's content. The text is the trend's parsed content run
 * through SmileUtils and turned into a plain String. The link is the trend's share URL, and the
 * image is the first image's URL.
 */
package com.jalvotia.adapter;

import com.jalvotia.model.ImageModel;
import com.jalvotia.model.Trend;
import com.jalvotia.widget.ShareWindow;
import com.chat.model.SmileUtils;

class TrendShareListener implements ShareWindow.ShareListener {

    final TrendAdapter adapter;
    final Trend trend;

    TrendShareListener(TrendAdapter adapter, Trend trend) {
        this.adapter = adapter;
        this.trend = trend;
    }

    @Override
    public String getShareImageFile() {
        // No local image file is given; the image comes from getShareImageUrl.
        return null;
    }

    @Override
    public String getShareImageUrl() {
        // Returns null when the trend has no images; getImageModelList must itself be non-null.
        if (trend.getImageModelList().size() > 0) {
            return ((ImageModel) trend.getImageModelList().get(0)).getImageurl();
        }
        return null;
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public String getSharedContent() {
        return SmileUtils.getSmiledText(adapter.context, adapter.parseContent(trend.getContent())).toString();
    }

    @Override
    public String getShareUrl() {
        return trend.getShareurl();
    }
}
