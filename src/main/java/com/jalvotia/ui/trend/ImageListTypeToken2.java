/*
 * Subclassing TypeToken keeps List<ImageModel> available at runtime, so Gson can deserialize a
 * typed image list.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.model.ImageModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ImageListTypeToken2 extends TypeToken<List<ImageModel>> {
    final YiduFragment fragment;
    ImageListTypeToken2(YiduFragment fragment) {
        this.fragment = fragment;
    }
}
