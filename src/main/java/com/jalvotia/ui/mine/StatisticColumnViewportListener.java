/*
 * Copies each viewport reported by the chart it is registered on onto fragment.columnChart.
 */
package com.jalvotia.ui.mine;

import lecho.lib.hellocharts.model.Viewport;

class StatisticColumnViewportListener implements lecho.lib.hellocharts.listener.ViewportChangeListener {
    private final StatisticColumnFragment fragment;

    StatisticColumnViewportListener(StatisticColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewportChanged(Viewport newViewport) {
        // Setting the current viewport keeps columnChart's visible window in step with the
        // reported one.
        fragment.columnChart.setCurrentViewport(newViewport);
    }
}
