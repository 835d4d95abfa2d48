/*
 * Runs one chat screen. onCreate picks the conversation from the intent extras, binds it to a
 * MessageAdapter and wires the buttons and the emoji grid. Sending only adds a message to the
 * conversation and refreshes the list; the adapter starts the actual send when it draws the row.
 * While resumed, the activity is registered for chat events, so new messages for this conversation
 * refresh the list on the UI thread. Dialog and picker screens answer through onActivityResult,
 * which finds the message they refer to by its adapter position.
 */
package com.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.MessageAdapter;
import com.chat.model.SmileUtils;
import com.chat.utils.UserUtils;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.jalvotia.R;
import com.jalvotia.ui.message.RecommendYiCircleDetailActivity;
import com.jalvotia.ui.primary.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user (chatType 1, extra userId "yd"+id) or in a group (chatType 2, extras groupId,
 * groupName and, for a community, its id). Results: 3 context menu (1 copy, 2 delete), 5/6/7/8/10/14
 * resend confirmed, 25 copy the text shown, 19 a picked picture to send.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, EMEventListener {
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this activity, so the
	 * destruction of an older chat screen does not clear a newer one's reference.
	 */
	public static ChatActivity activityInstance;
	private ListView listView;
	private EditText editText;
	private GridView expressionGrid;
	private MessageAdapter adapter;
	private EMConversation conversation;
	/**
	 * Key of the conversation: the peer's user name for chatType 1 and the group id otherwise;
	 * onEvent compares incoming messages against it.
	 */
	String toChatUsername;
	/**
	 * Defaults to 1 when the extra is absent. Any value other than 1 takes the group branch in
	 * onCreate, but only 2 marks the conversation and sent messages as group ones.
	 */
	private int chatType;
	/**
	 * Community id from extra "id". When it is non-null in a group chat, the right button is shown
	 * and opens the community detail with it.
	 */
	private String communityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		chatType = getIntent().getIntExtra("chatType", 1);
		communityId = getIntent().getStringExtra("id");
		TextView nameView = (TextView) findViewById(R.id.name);
		if (chatType == 1) {
			toChatUsername = getIntent().getStringExtra("userId");
			// An explicit nickname extra wins; otherwise UserUtils fills the name view from the
			// user id.
			if (getIntent().getStringExtra("nickname") != null) {
				nameView.setText(getIntent().getStringExtra("nickname"));
			} else {
				UserUtils.setUserNick(toChatUsername, nameView);
			}
		} else {
			toChatUsername = getIntent().getStringExtra("groupId");
			nameView.setText(getIntent().getStringExtra("groupName"));
			UserUtils.setGroupAvatarAndNick(this, toChatUsername, (ImageView) findViewById(R.id.iv_avatar), nameView);
			findViewById(R.id.right_btn).setVisibility(communityId != null ? View.VISIBLE : View.GONE);
		}
		// Fetched once; every later refresh, send, delete and status reset goes through this same
		// conversation object.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername, chatType == 2);
		adapter = new MessageAdapter(this, conversation);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		editText = (EditText) findViewById(R.id.et_sendmessage);
		// Emoji names ee_1 to ee_35 are the drawable names ExpressionAdapter resolves and the
		// SmileUtils field names that onItemClick looks up by reflection.
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 35; i++) {
			names.add("ee_" + i);
		}
		expressionGrid = (GridView) findViewById(R.id.gv_expression);
		expressionGrid.setAdapter(new ExpressionAdapter(this, 1, names));
		expressionGrid.setOnItemClickListener(this);
		findViewById(R.id.left_btn).setOnClickListener(this);
		findViewById(R.id.right_btn).setOnClickListener(this);
		findViewById(R.id.iv_emoticons).setOnClickListener(this);
		findViewById(R.id.btn_picture).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is registered only between onResume and onPause, so messages that arrive
		// while the screen is hidden are not pushed; the refresh in onResume catches them up
		// instead.
		EMChatManager.getInstance().registerEventListener(this);
		refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this) {
			activityInstance = null;
		}
	}

	/** Shows the conversation's messages, all read now, with the last one in view. */
	void refresh() {
		// Marking the messages read before the adapter reloads means the history list shows no
		// unread count for this conversation after the user goes back.
		conversation.resetUnreadMsgCount();
		adapter.refresh();
		// Scrolls to the last row; with an empty conversation the index passed is -1.
		listView.setSelection(adapter.getCount() - 1);
	}

	/** A message received for this conversation shows at once. */
	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() != EMNotifierEvent.Event.EventNewMessage) {
			return;
		}
		EMMessage message = (EMMessage) event.getData();
		// For group messages the group id is in the recipient field, and for one-to-one messages
		// the peer is the sender, so each message is compared to toChatUsername from the matching
		// side.
		if (toChatUsername.equals(message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom())) {
			// The listener is not assumed to run on the main thread, so the refresh is posted to
			// the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.right_btn:
			startActivity(new Intent(this, RecommendYiCircleDetailActivity.class).putExtra("id", communityId)
					.putExtra("groupId", toChatUsername));
			break;
		case R.id.iv_emoticons:
			// Each tap toggles the emoji grid between shown and gone.
			expressionGrid.setVisibility(expressionGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.btn_picture:
			// Request 19 comes back in onActivityResult with the picked image's URI.
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 19);
			break;
		case R.id.btn_send:
			String text = editText.getText().toString();
			// Empty text sends nothing; text made only of whitespace is still sent.
			if (text.length() > 0) {
				sendMessage(EMMessage.Type.TXT, new TextMessageBody(text));
				editText.setText("");
			}
			break;
		}
	}

	/** An emoji from the grid goes into the text as its key, shown as its picture. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The grid item is a name such as ee_3. The static String field of SmileUtils with
			// that name holds the emoji key; it is read by reflection with a null receiver, which
			// works for a static field. A name with no such field throws, and the error is only
			// logged.
			String key = (String) SmileUtils.class.getField((String) parent.getItemAtPosition(position)).get(null);
			editText.append(SmileUtils.getSmiledText(this, key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The message is stored in status CREATE; the adapter sends it when its row is shown. */
	private void sendMessage(EMMessage.Type type, MessageBody body) {
		EMMessage message = EMMessage.createSendMessage(type);
		message.addBody(body);
		// The receipt is the peer or group id. For groups the chat type is set too, so the message
		// is handled as a group message.
		message.setReceipt(toChatUsername);
		if (chatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		conversation.addMessage(message);
		refresh();
	}

	private void copy(String text) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("message", text));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 3 answers with result codes 1 or 2 rather than RESULT_OK, so it is handled
		// before the RESULT_OK filter. Backing out of the menu leaves data null, and then nothing
		// happens.
		if (requestCode == 3 && data != null) {
			// The position falls back to 0 when the extra is missing.
			EMMessage message = adapter.getItem(data.getIntExtra("position", 0));
			if (resultCode == 1) {
				copy(((TextMessageBody) message.getBody()).getMessage());
			} else if (resultCode == 2) {
				conversation.removeMessage(message.getMsgId());
				refresh();
			}
			return;
		}
		// Every other request acts only on RESULT_OK, so cancelled dialogs and pickers stop here.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
		case 14:
			// Resetting the confirmed message to CREATE makes the adapter send it again when
			// refresh redraws its row.
			adapter.getItem(data.getIntExtra("position", 0)).status = EMMessage.Status.CREATE;
			refresh();
			break;
		case 25:
			// Request 25 copies the address of a location message.
			copy(((LocationMessageBody) adapter.getItem(data.getIntExtra("position", 0)).getBody()).getAddress());
			break;
		case 19:
			Uri uri = data.getData();
			String path = uri.getPath();
			// A content URI is resolved to a file path through the media store's DATA column;
			// other URIs use their own path directly.
			if ("content".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				// Reset so that a null cursor or an empty result leaves no path, rather than the
				// content URI's path.
				path = null;
				if (cursor != null) {
					try {
						if (cursor.moveToFirst()) {
							path = cursor.getString(0);
						}
					} finally {
						// Closed in finally so the cursor is released even if reading from it
						// throws.
						cursor.close();
					}
				}
			}
			// When no file path can be resolved, nothing is sent.
			if (path == null) {
				break;
			}
			sendMessage(EMMessage.Type.IMAGE, new ImageMessageBody(new File(path)));
			break;
		}
	}
}
