/*
 * Captures the generic type ArrayList of Choose for Gson, used when parsing reminder lists.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RemindListTypeToken extends TypeToken<ArrayList<Choose>> {
    final RemindListResponseHandler owner;

    RemindListTypeToken(RemindListResponseHandler owner) {
        this.owner = owner;
    }
}
