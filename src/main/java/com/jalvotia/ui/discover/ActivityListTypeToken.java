/*
 * Gson type token for ArrayList<ActivityList>. It gives ActivityListCallback the element type for
 * the "activitylist" array.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.ActivityList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityListTypeToken extends TypeToken<ArrayList<ActivityList>> {
    final ActivityListCallback parent;

    ActivityListTypeToken(ActivityListCallback parent) {
        this.parent = parent;
    }
}
