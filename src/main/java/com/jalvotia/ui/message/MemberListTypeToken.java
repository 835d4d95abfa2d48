/*
 * Captures the generic type ArrayList<GroupMemberModel> so Gson can turn the member JSON array
 * into a typed list.
 */
package com.jalvotia.ui.message;

import com.jalvotia.model.GroupMemberModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MemberListTypeToken extends TypeToken<ArrayList<GroupMemberModel>> {
    final MemberListCallback callback;
	
	MemberListTypeToken(MemberListCallback memberListCallback) {
		this.callback = memberListCallback;
	}

}
