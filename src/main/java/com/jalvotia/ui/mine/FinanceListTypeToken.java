/*
 * Subclassing TypeToken fixes ArrayList<Bill> as the type Gson reads back through the inherited
 * getType().
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Bill;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FinanceListTypeToken extends TypeToken<ArrayList<Bill>> {
    private final FinanceListCallback parentCallback;

    FinanceListTypeToken(FinanceListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
