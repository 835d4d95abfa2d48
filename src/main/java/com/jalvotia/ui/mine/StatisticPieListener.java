package com.jalvotia.ui.mine;

/**
 * Both overrides are empty, so chart interaction triggers nothing here.
 */
class StatisticPieListener implements lecho.lib.hellocharts.d.j {

    private final StatisticPieFragment fragment;

    StatisticPieListener(StatisticPieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int arcIndex, lecho.lib.hellocharts.model.n value) {

    }

    @Override
    public void a() {

    }
}
