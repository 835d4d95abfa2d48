package com.jalvotia.ui.mine;

import com.jalvotia.model.Report;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the generic list type for Gson deserialization.
class ReportListType extends TypeToken<ArrayList<Report>> {

    final ReportListCallback owner;

    ReportListType(ReportListCallback owner) {
        this.owner = owner;
    }

}
