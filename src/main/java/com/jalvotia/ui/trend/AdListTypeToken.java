/*
 * Subclassing TypeToken keeps the generic type List<AdListModel> at runtime, so Gson can build a
 * typed list from JSON.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.model.AdListModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdListTypeToken extends TypeToken<List<AdListModel>> {
    final AdListResponseHandler handler;
    AdListTypeToken(AdListResponseHandler handler) {
        this.handler = handler;
    }
}
