package com.jalvotia.ui.mine;

/**
 * Both overrides have empty bodies, so chart interaction triggers nothing here.
 */
class StatisticColumnListener implements lecho.lib.hellocharts.d.b {

    private final StatisticColumnFragment fragment;

    StatisticColumnListener(StatisticColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int columnIndex, int subcolumnIndex, lecho.lib.hellocharts.model.o value) {

    }

    @Override
    public void a() {

    }
}
