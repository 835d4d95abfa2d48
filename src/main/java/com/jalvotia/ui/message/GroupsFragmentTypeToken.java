/*
 * Captures the generic type ArrayList<GroupModel> so Gson can turn a JSON array into a typed list
 * of groups.
 */
package com.jalvotia.ui.message;

import com.jalvotia.model.GroupModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GroupsFragmentTypeToken extends TypeToken<ArrayList<GroupModel>> {
	final GroupsResponseCallback callback;

	GroupsFragmentTypeToken(GroupsResponseCallback groupsResponseCallback) {
		this.callback = groupsResponseCallback;
	}

}
