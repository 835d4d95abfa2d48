/*
 * Listens to ImageSwitchActivity's ViewPager. Each time a page is selected, it passes that page's
 * index to updateIndicators, so the indicator dots follow the shown image.
 */
package com.jalvotia.ui.trend;

import android.support.v4.view.ViewPager;

/**
 * Moves the indicator dot with the shown image.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImageSwitchActivity activity;

    PageChangeListener(ImageSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicators(position);
    }
}
