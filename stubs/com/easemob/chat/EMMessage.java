// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMMessage (not served by any registry):
// one chat message kept in memory by EMChatManager. Parcelable, because callers put it in Intents.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.UUID;

public class EMMessage implements Parcelable {
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS, CREATE
	}

	public Direct direct;
	public Status status = Status.CREATE;
	/** A read receipt was sent for this message (receiver side) or came back for it (sender side). */
	public boolean isAcked;
	public boolean isDelivered;

	Type type;
	ChatType chatType = ChatType.Chat;
	String from;
	String to;
	String msgId;
	long msgTime;
	MessageBody body;
	boolean unread;
	HashMap<String, Object> attributes = new HashMap<String, Object>();

	EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		this.msgId = UUID.randomUUID().toString();
		this.msgTime = System.currentTimeMillis();
	}

	/** A message the current user will send; EMChatManager.sendMessage delivers it to setReceipt's user or group. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type, Direct.SEND);
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	/** A message the current user received; it is unread until read (see EMConversation). */
	public static EMMessage createReceiveMessage(Type type) {
		EMMessage message = new EMMessage(type, Direct.RECEIVE);
		message.to = EMChatManager.getInstance().getCurrentUser();
		message.unread = true;
		return message;
	}

	/** The copy the receiver gets of a message that was sent to it. */
	EMMessage receivedCopy() {
		EMMessage copy = new EMMessage(type, Direct.RECEIVE);
		copy.chatType = chatType;
		copy.from = from;
		copy.to = to;
		copy.msgId = msgId;
		copy.msgTime = msgTime;
		copy.body = body;
		copy.attributes = new HashMap<String, Object>(attributes);
		copy.status = Status.SUCCESS;
		copy.unread = true;
		return copy;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public MessageBody getBody() {
		return body;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public void setAcked(boolean acked) {
		this.isAcked = acked;
	}

	public void setAttribute(String key, int value) {
		attributes.put(key, Integer.valueOf(value));
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, boolean value) {
		attributes.put(key, Boolean.valueOf(value));
	}

	public int getIntAttribute(String key, int defaultValue) {
		Object value = attributes.get(key);
		return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
	}

	public String getStringAttribute(String key, String defaultValue) {
		Object value = attributes.get(key);
		return value instanceof String ? (String) value : defaultValue;
	}

	public boolean getBooleanAttribute(String key, boolean defaultValue) {
		Object value = attributes.get(key);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : defaultValue;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + ", type:" + type + ", status:" + status + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type.ordinal());
		dest.writeInt(chatType.ordinal());
		dest.writeInt(direct.ordinal());
		dest.writeInt(status.ordinal());
		dest.writeInt(isAcked ? 1 : 0);
		dest.writeInt(isDelivered ? 1 : 0);
		dest.writeInt(unread ? 1 : 0);
		dest.writeString(from);
		dest.writeString(to);
		dest.writeString(msgId);
		dest.writeLong(msgTime);
		dest.writeSerializable(body);
		dest.writeMap(attributes);
	}

	@SuppressWarnings("unchecked")
	EMMessage(Parcel in) {
		type = Type.values()[in.readInt()];
		chatType = ChatType.values()[in.readInt()];
		direct = Direct.values()[in.readInt()];
		status = Status.values()[in.readInt()];
		isAcked = in.readInt() == 1;
		isDelivered = in.readInt() == 1;
		unread = in.readInt() == 1;
		from = in.readString();
		to = in.readString();
		msgId = in.readString();
		msgTime = in.readLong();
		body = (MessageBody) in.readSerializable();
		attributes = in.readHashMap(EMMessage.class.getClassLoader());
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel in) {
			return new EMMessage(in);
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
