/*
 * A Gson TypeToken that captures List<ImageModel>, so Gson can deserialize JSON arrays into that
 * generic list type.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.ImageModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ImageModelListTypeToken extends TypeToken<List<ImageModel>> {

    final DynamicListActivity activity;

    ImageModelListTypeToken(DynamicListActivity activity){
        this.activity = activity;
    }
}
