/*
 * Subclassing TypeToken fixes ArrayList<Choose> as the type Gson reads back through the inherited
 * getType().
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CompanyListTypeToken2 extends TypeToken<ArrayList<Choose>> {
    private final CompanyListCallback2 parentCallback;

    CompanyListTypeToken2(CompanyListCallback2 parentCallback) {
        this.parentCallback = parentCallback;
    }
}
