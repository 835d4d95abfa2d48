// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMGroupManager (not served by any
// registry): the chat groups, kept in memory per chat user. A group becomes known through
// createOrUpdateLocalGroup (to its owner and each member); loadAllGroups makes the logged-in user's
// groups visible; getGroup returns null for a group that is not known.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	private final Map<String, Hashtable<String, EMGroup>> groupsByUser = new HashMap<String, Hashtable<String, EMGroup>>();
	/** The groups of the logged-in user once loadAllGroups ran; empty before. */
	private Hashtable<String, EMGroup> groups = new Hashtable<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	private Hashtable<String, EMGroup> groupsOf(String user) {
		Hashtable<String, EMGroup> table = groupsByUser.get(user);
		if (table == null) {
			table = new Hashtable<String, EMGroup>();
			groupsByUser.put(user, table);
		}
		return table;
	}

	public synchronized void loadAllGroups() {
		String user = EMChatManager.getInstance().getCurrentUser();
		groups = user == null ? new Hashtable<String, EMGroup>() : groupsOf(user);
	}

	public synchronized EMGroup getGroup(String groupId) {
		return groupId == null ? null : groups.get(groupId);
	}

	public synchronized List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(groups.values());
	}

	/** Stores the group for the logged-in user and for each of its members. */
	public synchronized void createOrUpdateLocalGroup(EMGroup group) {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user != null) {
			group.addMember(user);
		}
		for (String member : group.getMembers()) {
			groupsOf(member).put(group.getGroupId(), group);
		}
	}

	/** The logged-in user leaves the group: it is no longer one of the user's groups. */
	public synchronized void exitFromGroup(String groupId) {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		EMGroup group = groupsOf(user).remove(groupId);
		if (group != null) {
			group.removeMember(user);
		}
	}

	/** Called at logout: nothing is visible until the next user's loadAllGroups. */
	synchronized void reset() {
		groups = new Hashtable<String, EMGroup>();
	}
}
