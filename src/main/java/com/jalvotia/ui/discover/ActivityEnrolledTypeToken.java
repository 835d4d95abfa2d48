/*
 * Supplies the ArrayList<Avatar> type that ActivityDetailCallback passes to Gson for the
 * "enrolllist" array.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.Avatar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityEnrolledTypeToken extends TypeToken<ArrayList<Avatar>> {
    final ActivityDetailCallback parent;

    ActivityEnrolledTypeToken(ActivityDetailCallback parent) {
        this.parent = parent;
    }
}
