/*
 * Adapts one EMConversation for ChatActivity. refresh copies the conversation's messages into an
 * array snapshot, which getCount and getItem read until the next refresh. getView picks one of
 * eight row layouts by message type and direction, fills the body for each type and wires the
 * click listeners; for a sent message it starts the send the first time the message is drawn in
 * CREATE state. Non-image send results are posted to the UI thread to update the row.
 * BurnCountdownHandler uses the conversation field and calls refresh when a countdown deletes a
 * message.
 */
package com.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chat.model.SmileUtils;
import com.chat.utils.UserUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.LatLng;
import com.jalvotia.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The messages of one conversation: sent ones on the right with their status, received ones on the
 * left. A sent message still in status CREATE is sent when its row is first shown.
 */
public class MessageAdapter extends BaseAdapter {
	/**
	 * Indexed by getItemViewType, so this order must follow its numbering of sent as even and
	 * received as odd; for example, index 5 is the received video row.
	 */
	private static final int[] ROWS = { R.layout.row_sent_message, R.layout.row_received_message,
			R.layout.row_sent_picture, R.layout.row_received_picture, R.layout.row_sent_video,
			R.layout.row_received_video, R.layout.row_sent_location, R.layout.row_received_location };
	Activity activity;
	Context context;
	/**
	 * Runs burn-after-reading countdowns; it is bound to the looper of the thread that constructs
	 * the adapter.
	 */
	Handler handler;
	/**
	 * Package-visible so that BurnCountdownHandler can delete an expired message from it.
	 */
	EMConversation conversation;
	/**
	 * Starts empty so the adapter is usable before the first refresh; in the code here only
	 * refresh replaces it, as a whole.
	 */
	private EMMessage[] messages = new EMMessage[0];

	public MessageAdapter(Activity activity, EMConversation conversation) {
		this.activity = activity;
		this.context = activity;
		this.conversation = conversation;
		this.handler = new BurnCountdownHandler(this);
		refresh();
	}

	public void refresh() {
		// A snapshot: messages added to the conversation later are not seen until the next
		// refresh, so positions stay stable for the dialog results that ChatActivity resolves by
		// position.
		messages = conversation.getAllMessages().toArray(new EMMessage[0]);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return messages[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the eight ROWS layouts; getItemViewType returns values from 0 to 7.
		return 8;
	}

	/** Sent rows have even types, received rows odd ones: text 0/1, image 2/3, video 4/5, location 6/7. */
	@Override
	public int getItemViewType(int position) {
		EMMessage message = getItem(position);
		// Any type other than image, video or location, such as text, uses base 0. For example, a
		// received location message gives 6 + 1 = 7.
		int base = message.getType() == EMMessage.Type.IMAGE ? 2 : message.getType() == EMMessage.Type.VIDEO ? 4
				: message.getType() == EMMessage.Type.LOCATION ? 6 : 0;
		return base + (message.direct == EMMessage.Direct.SEND ? 0 : 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			// The layout is chosen only on inflation. A recycled view can be reused because
			// ListView passes a convertView of the same view type only.
			convertView = View.inflate(context, ROWS[getItemViewType(position)], null);
			holder = new ViewHolder();
			holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.tv_usernick = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_chatcontent);
			holder.pb = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.staus_iv = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.tv_ack = (TextView) convertView.findViewById(R.id.tv_ack);
			holder.tv_time_out = (TextView) convertView.findViewById(R.id.tv_time_out);
			holder.tv_read_burning = (TextView) convertView.findViewById(R.id.tv_read_burning);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		switch (message.getType()) {
		case IMAGE:
			ImageMessageBody image = (ImageMessageBody) message.getBody();
			if (message.direct == EMMessage.Direct.SEND) {
				// Sent images are shown from the local file and received ones from the remote URL.
				ImageLoader.getInstance().displayImage("file://" + image.getLocalUrl(), holder.iv);
				holder.iv.setOnClickListener(new LocalImageClickListener(this, message, position,
						image.getLocalUrl(), image.getRemoteUrl()));
			} else {
				ImageLoader.getInstance().displayImage(image.getRemoteUrl(), holder.iv);
				holder.iv.setOnClickListener(new ImageClickListener(this, message, position));
			}
			break;
		case VIDEO:
			// Video rows only get a click handler; no thumbnail is loaded here.
			holder.iv.setOnClickListener(new VideoClickListener(this, message));
			break;
		case LOCATION:
			LocationMessageBody location = (LocationMessageBody) message.getBody();
			holder.tv.setText(location.getAddress());
			holder.tv.setOnClickListener(new MapClickListener(this, new LatLng(location.getLatitude(),
					location.getLongitude()), location.getAddress()));
			holder.tv.setOnLongClickListener(new TextLongClickListener(this, location.getAddress(), position));
			break;
		default:
			holder.tv.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()),
					TextView.BufferType.SPANNABLE);
			holder.tv.setOnLongClickListener(new ContextMenuLongClickListener(this, position));
			// A received burn-after-reading message (one with a "timeout") stays hidden until tapped.
			if (message.direct == EMMessage.Direct.RECEIVE) {
				// A message is burning when its timeout attribute is positive. The tap-to-read
				// label shows until the message is acked; after that, the countdown view shows the
				// seconds left.
				boolean burning = message.getIntAttribute("timeout", 0) > 0;
				holder.tv_read_burning.setVisibility(burning && !message.isAcked ? View.VISIBLE : View.GONE);
				holder.tv.setVisibility(burning && !message.isAcked ? View.GONE : View.VISIBLE);
				holder.tv_time_out.setVisibility(burning && message.isAcked ? View.VISIBLE : View.GONE);
				// The countdown text is set for every received text row, even when its view is
				// hidden, so a recycled row shows this message's value.
				holder.tv_time_out.setText(String.valueOf(message.getIntAttribute("timeout", 0)));
				holder.tv_read_burning.setOnClickListener(new BurnReadClickListener(this, holder, message, position));
			}
			break;
		}

		// Sent rows show their state: the ack label, the progress bar while INPROGRESS, and the
		// status icon only on FAIL.
		if (message.direct == EMMessage.Direct.SEND) {
			UserUtils.setUserAvatar(context, message.getFrom(), holder.iv_avatar);
			holder.iv_avatar.setOnClickListener(new UserProfileClickListener(this));
			holder.staus_iv.setOnClickListener(new MessageDialogClickListener(this, position, message));
			holder.tv_ack.setVisibility(message.isAcked ? View.VISIBLE : View.GONE);
			// Switching to INPROGRESS before sending means a later redraw of the same row does not
			// send the message a second time.
			if (message.status == EMMessage.Status.CREATE) {
				message.status = EMMessage.Status.INPROGRESS;
				sendMessage(message, holder);
			}
			holder.pb.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
			holder.staus_iv.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
		} else {
			// Group messages also show the sender's nick.
			if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				UserUtils.setUserNickAndAvatar(context, message.getFrom(), holder.tv_usernick, holder.iv_avatar);
			} else {
				UserUtils.setUserAvatar(context, message.getFrom(), holder.iv_avatar);
			}
			holder.iv_avatar.setOnClickListener(new SenderProfileClickListener(this, message));
		}
		return convertView;
	}

	/** Images report through ImageSendCallback; other messages rebuild their row when the send ends. */
	private void sendMessage(final EMMessage message, final ViewHolder holder) {
		if (message.getType() == EMMessage.Type.IMAGE) {
			EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(this, holder));
			return;
		}
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			public void onSuccess() {
				// Success and error both post the same MessageStatusUpdater, given the message and
				// its holder, to the UI thread to redraw the row.
				activity.runOnUiThread(new MessageStatusUpdater(MessageAdapter.this, message, holder));
			}

			public void onError(int code, String error) {
				activity.runOnUiThread(new MessageStatusUpdater(MessageAdapter.this, message, holder));
			}

			// No progress is shown for non-image messages.
			public void onProgress(int progress, String status) {
			}
		});
	}
}
