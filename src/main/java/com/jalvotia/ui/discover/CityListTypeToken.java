/*
 * A Gson TypeToken that captures ArrayList<PopModel> so the element type survives erasure; it also
 * holds an ActivityCategoryCallback reference.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.PopModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 存储城市的类的泛型类型
 */
class CityListTypeToken extends TypeToken<ArrayList<PopModel>> {

    final ActivityCategoryCallback outer;
    CityListTypeToken(ActivityCategoryCallback outer){
        this.outer = outer;
    }

}
