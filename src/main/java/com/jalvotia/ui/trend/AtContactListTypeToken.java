/*
 * Subclassing TypeToken keeps List<AtContactModel> available at runtime, so Gson can deserialize
 * the contact array into typed objects.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.model.AtContactModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AtContactListTypeToken extends TypeToken<List<AtContactModel>> {
    final AtContactResponseHandler handler;
    AtContactListTypeToken(AtContactResponseHandler handler) {
        this.handler = handler;
    }
}
