// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMGroup (not served by any registry):
// a chat group kept in memory by EMGroupManager, named by its group id.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup extends EMContact {
	private String groupName;
	private String description;
	private String id;
	private String owner;
	private final List<String> members = new ArrayList<String>();

	public EMGroup(String groupId) {
		super(groupId);
	}

	public String getGroupId() {
		return username;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public List<String> getMembers() {
		return members;
	}

	public void addMember(String username) {
		if (!members.contains(username)) {
			members.add(username);
		}
	}

	public void removeMember(String username) {
		members.remove(username);
	}
}
