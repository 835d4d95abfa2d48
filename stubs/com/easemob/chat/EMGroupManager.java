// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMGroupManager (not served by any
// registry): the logged-in user's chat groups, kept in memory. The chat service holds the
// communities' groups; here loadAllGroups learns them from the app's server replacement (acttype
// getchatgroups, at the address that the app's ApiClient posts to): each group
// with its name and members; EMChatManager loads them again before it sends a group message.
// getGroup returns null for a group that is not known (for example one whose owner dissolved it).
package com.easemob.chat;

import com.jalvotia.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Scanner;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	/** The groups of the logged-in user once loadAllGroups ran; empty before. */
	private Hashtable<String, EMGroup> groups = new Hashtable<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** Asks the chat service (on the calling thread) for the logged-in user's groups; none when it cannot answer. */
	public void loadAllGroups() {
		String user = EMChatManager.getInstance().getCurrentUser();
		Hashtable<String, EMGroup> loaded = new Hashtable<String, EMGroup>();
		if (user != null) {
			try {
				HttpURLConnection http = (HttpURLConnection) new URL(ApiClient.serverUrl()).openConnection();
				http.setDoOutput(true);
				http.getOutputStream().write(("acttype=getchatgroups&username=" + URLEncoder.encode(user, "UTF-8")).getBytes("UTF-8"));
				String reply = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
				JSONArray list = new JSONObject(reply).getJSONArray("grouplist");
				for (int i = 0; i < list.length(); i++) {
					EMGroup group = new EMGroup(list.getJSONObject(i).getString("groupid"));
					group.setGroupName(list.getJSONObject(i).getString("groupname"));
					JSONArray members = list.getJSONObject(i).getJSONArray("members");
					for (int j = 0; j < members.length(); j++) {
						group.addMember(members.getString(j));
					}
					loaded.put(group.getGroupId(), group);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		synchronized (this) {
			groups = loaded;
		}
	}

	public synchronized EMGroup getGroup(String groupId) {
		return groupId == null ? null : groups.get(groupId);
	}

	public synchronized List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(groups.values());
	}

	/** Called at logout: nothing is visible until the next user's loadAllGroups. */
	synchronized void reset() {
		groups = new Hashtable<String, EMGroup>();
	}
}
