/*
 * Gson type token subclass capturing ArrayList<Avatar>, so CommunityDetailCallback can decode a
 * memberlist array into Avatar objects.
 */
package com.jalvotia.ui.message;

import com.jalvotia.model.Avatar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MemberListTypeToken2 extends TypeToken<ArrayList<Avatar>> {
    final CommunityDetailCallback activity;

    MemberListTypeToken2(CommunityDetailCallback communityDetailCallback) {
        activity = communityDetailCallback;
    }
}
