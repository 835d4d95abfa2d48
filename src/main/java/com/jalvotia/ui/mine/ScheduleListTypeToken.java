/*
 * Subclassing TypeToken fixes ArrayList<Schedule> as the type Gson reads back through the
 * inherited getType().
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Schedule;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ScheduleListTypeToken extends TypeToken<ArrayList<Schedule>> {
    private final ScheduleListCallback parentCallback;

    ScheduleListTypeToken(ScheduleListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
