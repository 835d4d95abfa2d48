/*
 * Draws the rows of ChatAllHistoryFragment straight from its public conversations list, so the
 * count and the items follow whatever the fragment's last refresh left there. Each row gets a name
 * and avatar filled in by UserUtils, the unread count, and a digest of the last message passed
 * through SmileUtils so that emoji keys show as pictures. The last message's time is shown as
 * well.
 */
package com.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.activity.ChatAllHistoryFragment;
import com.chat.model.SmileUtils;
import com.chat.utils.UserUtils;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.jalvotia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A conversation row: the peer's or group's name and avatar, the last message, its time and the
 * unread count.
 */
public class ChatAllHistoryAdapter extends BaseAdapter {
	/**
	 * Source of both the data list and the activity used to inflate rows and load names and
	 * avatars.
	 */
	final ChatAllHistoryFragment fragment;

	public ChatAllHistoryAdapter(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.conversations.size();
	}

	@Override
	public EMConversation getItem(int position) {
		return fragment.conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(), R.layout.row_chat_history, null);
		}
		EMConversation conversation = getItem(position);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar);
		// The raw conversation id is set first, so a recycled row does not keep showing the
		// previous conversation's name until UserUtils fills in the real one.
		nameView.setText(conversation.getUserName());
		if (conversation.isGroup()) {
			UserUtils.setGroupAvatarAndNick(fragment.getActivity(), conversation.getUserName(), avatarView, nameView);
		} else {
			UserUtils.setUserNickAndAvatar(fragment.getActivity(), conversation.getUserName(), nameView, avatarView);
		}
		TextView unreadView = (TextView) convertView.findViewById(R.id.unread_count);
		int unread = conversation.getUnreadMsgCount();
		unreadView.setText(String.valueOf(unread));
		// INVISIBLE rather than GONE keeps the badge's space in the row whether or not there are
		// unread messages.
		unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
		EMMessage last = conversation.getLastMessage();
		// Text messages show their own text. Images and videos get a bracketed label each, and any
		// other type gets the location label.
		String digest = last.getType() == EMMessage.Type.TXT ? ((TextMessageBody) last.getBody()).getMessage()
				: last.getType() == EMMessage.Type.IMAGE ? "[图片]" : last.getType() == EMMessage.Type.VIDEO ? "[视频]"
						: "[位置]";
		((TextView) convertView.findViewById(R.id.message)).setText(
				SmileUtils.getSmiledText(fragment.getActivity(), digest), TextView.BufferType.SPANNABLE);
		((TextView) convertView.findViewById(R.id.time)).setText(
				new SimpleDateFormat("MM-dd HH:mm").format(new Date(last.getMsgTime())));
		return convertView;
	}
}
