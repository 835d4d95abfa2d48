/*
 * Gson type token for ArrayList<Avatar>. ActivityDetailPsCallback uses it to parse an activity's
 * enrolled users.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.Avatar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityEnrolledPsTypeToken extends TypeToken<ArrayList<Avatar>> {
    final ActivityDetailPsCallback parent;

    ActivityEnrolledPsTypeToken(ActivityDetailPsCallback parent) {
        this.parent = parent;
    }
}
