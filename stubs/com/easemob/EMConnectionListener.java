// Stand-in for the EaseMob chat SDK 2.x interface com.easemob.EMConnectionListener (not served by any
// registry): told by EMChatManager when the chat session connects (after login) or disconnects.
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
