/*
 * Column-chart value listener for StatisticColumnFragment whose select and deselect callbacks both
 * do nothing, so tapping a column triggers no action.
 */
package com.jalvotia.ui.mine;

class StatisticColumnListener implements lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener {

    private final StatisticColumnFragment fragment;

    StatisticColumnListener(StatisticColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex, lecho.lib.hellocharts.model.SubcolumnValue value) {

    }

    @Override
    public void onValueDeselected() {

    }
}
