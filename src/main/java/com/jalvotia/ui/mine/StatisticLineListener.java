package com.jalvotia.ui.mine;

/**
 * Both overrides have empty bodies, so chart interaction triggers nothing here.
 */
class StatisticLineListener implements lecho.lib.hellocharts.d.h {

    private final StatisticLineFragment fragment;

    StatisticLineListener(StatisticLineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(int lineIndex, int pointIndex, lecho.lib.hellocharts.model.m value) {

    }

    @Override
    public void a() {

    }
}
