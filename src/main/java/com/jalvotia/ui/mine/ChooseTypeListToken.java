/*
 * Subclassing TypeToken captures ArrayList<Choose> so that Gson can deserialize the schedule type
 * list with its element type.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ChooseTypeListToken extends TypeToken<ArrayList<Choose>> {
    final ScheduleTypeCallback owner;

    ChooseTypeListToken(ScheduleTypeCallback owner) {
        super();
        this.owner = owner;
    }
}
