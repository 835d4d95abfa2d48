// Stand-in for the EaseMob chat SDK 2.x interface com.easemob.EMEventListener (not served by any
// registry): told by EMChatManager of chat events (see EMNotifierEvent), on the thread they happen on.
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
