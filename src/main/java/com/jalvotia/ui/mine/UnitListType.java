package com.jalvotia.ui.mine;

import com.jalvotia.model.Unit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the generic list type for Gson deserialization.
class UnitListType extends TypeToken<ArrayList<Unit>> {

    final AnalyseStatisticResponseHandler owner;

    UnitListType(AnalyseStatisticResponseHandler owner) {
        this.owner = owner;
    }

}
