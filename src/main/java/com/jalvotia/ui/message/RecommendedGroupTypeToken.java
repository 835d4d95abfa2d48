/*
 * Captures the generic type ArrayList<GroupModel> so Gson can turn the "morelist" array into typed
 * groups.
 */
package com.jalvotia.ui.message;

import com.jalvotia.model.GroupModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecommendedGroupTypeToken extends TypeToken<ArrayList<GroupModel>> {
	final GroupMoreListCallback callback;

	RecommendedGroupTypeToken(GroupMoreListCallback groupMoreListCallback) {
		this.callback = groupMoreListCallback;
	}

}
