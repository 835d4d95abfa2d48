/*
 * Line-chart value listener for StatisticLineFragment whose select and deselect callbacks both do
 * nothing, so tapping a point triggers no action.
 */
package com.jalvotia.ui.mine;

class StatisticLineListener implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {

    private final StatisticLineFragment fragment;

    StatisticLineListener(StatisticLineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onValueSelected(int lineIndex, int pointIndex, lecho.lib.hellocharts.model.PointValue value) {

    }

    @Override
    public void onValueDeselected() {

    }
}
