/*
 * Subclassing TypeToken fixes ArrayList<Choose> as the type Gson reads back through the inherited
 * getType().
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CommerceListTypeToken extends TypeToken<ArrayList<Choose>> {
    private final CommerceListCallback parentCallback;

    CommerceListTypeToken(CommerceListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
