/*
 * Gson type token that captures List<ImageModel>, so a JSON image array can be parsed into typed
 * image models.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.model.ImageModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ImageListTypeToken extends TypeToken<List<ImageModel>> {
    final TrendDetailActivity activity;

    ImageListTypeToken(TrendDetailActivity activity) {
        this.activity = activity;
    }
}
