// Stand-in for the EaseMob chat SDK 2.x class com.easemob.EMNotifierEvent (not served by any
// registry): one chat event. Its data is the new EMMessage (EventNewMessage), the list of unread
// messages found at load (EventOfflineMessage) or the EMConversation that was removed
// (EventConversationListChanged).
package com.easemob;

public class EMNotifierEvent {
	public enum Event {
		EventNewMessage, EventOfflineMessage, EventConversationListChanged
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}
}
