/*
 * TypeToken subclass that captures ArrayList of Attention so Gson can build typed follow entries.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Attention;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FollowListTypeToken extends TypeToken<ArrayList<Attention>> {
    final MyFollowResponseHandler owner;

    FollowListTypeToken(MyFollowResponseHandler owner) {
        this.owner = owner;
    }
}
