/*
 * Pie-chart value listener for StatisticPieFragment whose select and deselect callbacks both do
 * nothing, so tapping a slice triggers no action.
 */
package com.jalvotia.ui.mine;

class StatisticPieListener implements lecho.lib.hellocharts.listener.PieChartOnValueSelectListener {

    private final StatisticPieFragment fragment;

    StatisticPieListener(StatisticPieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(int arcIndex, lecho.lib.hellocharts.model.SliceValue value) {

    }

    @Override
    public void onValueDeselected() {

    }
}
