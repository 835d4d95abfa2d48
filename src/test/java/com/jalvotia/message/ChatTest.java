/*
 * Runs chat screens opened from the chat history against the chat library's managers. Tests seed a
 * conversation with received messages or with messages saved straight through EMChatManager, then
 * open the chat from the first history row and act on message rows by index. Screens that a row
 * starts are taken from the ShadowActivity records and launched with open where their views
 * matter. Their results are handed back with receiveResult, which is how confirm answers the
 * dialog screen. The main screen's badge is checked to follow unread messages.
 */
package com.jalvotia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.activity.AlertDialog;
import com.chat.activity.BaiduMapActivity;
import com.chat.activity.ChatActivity;
import com.chat.activity.ContextMenu;
import com.chat.activity.ShowBigImage;
import com.chat.activity.ShowVideoActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A chat opened from the chat history: sending, receiving and what a message row offers. */
public class ChatTest extends MessageTestBase {

	/**
	 * Needs a history row already, so callers receive or save a message from yd2 first; the first
	 * row is taken to be the chat with yd2.
	 */
	private ChatActivity openChatWithYd2() throws Exception {
		ListView history = (ListView) messages().findViewById(R.id.list);
		waitForList(history, 1);
		history.performItemClick(row(history, 0), 0, 0);
		return open(ChatActivity.class, waitForStarted());
	}

	@Test
	public void sendTextWithEmojiReceiveAndTheBadgeFollows() throws Exception {
		// One received text shows the main screen's badge at 1 before the chat is opened.
		MainActivity activity = openMessages("person1", "yd3");
		receive(EMMessage.Type.TXT, "yd2", null, new TextMessageBody("在吗"));
		TextView badge = (TextView) activity.findViewById(R.id.unread_msg_number);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());

		ChatActivity chat = openChatWithYd2();
		ListView list = (ListView) chat.findViewById(R.id.list);
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("好的");
		chat.findViewById(R.id.iv_emoticons).performClick();
		GridView emoji = (GridView) chat.findViewById(R.id.gv_expression);
		// A real cell for position 0 is built through the emoji adapter and passed as the clicked
		// view.
		emoji.performItemClick(emoji.getAdapter().getView(0, null, emoji), 0, 0);
		chat.findViewById(R.id.btn_send).performClick();
		// Sending clears the input and appends the message as row 1 after the received one, with
		// status SUCCESS and its status icon hidden.
		assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		View sent = row(list, 1);
		EMMessage message = (EMMessage) list.getAdapter().getItem(1);
		assertEquals("好的[):]", ((TextMessageBody) message.getBody()).getMessage());
		assertEquals(EMMessage.Status.SUCCESS, message.status);
		assertEquals(View.GONE, sent.findViewById(R.id.msg_status).getVisibility());

		receive(EMMessage.Type.TXT, "yd2", null, new TextMessageBody("收到"));
		assertEquals(3, list.getAdapter().getCount());
		// The reply from yd2 lands as row 2 with view type 1.
		assertEquals(1, list.getAdapter().getItemViewType(2));
		// The badge is checked after a pause and resume of the main screen; with the chat read it
		// is INVISIBLE, not GONE.
		main.pause().resume();
		assertEquals(View.INVISIBLE, badge.getVisibility());
	}

	@Test
	public void rowsOpenImageVideoMapAndOfferResendMenuCopyAndBurn() throws Exception {
		openMessages("person1", "yd3");
		String files = app.getString(R.string.server_url) + "files/";
		// Rows follow the order of adding: image 0, video 1, location 2, the failed send 3 and the
		// burn-after-reading text 4; the picture sent later becomes row 5.
		ImageMessageBody image = new ImageMessageBody(null);
		image.setRemoteUrl(files + "avatar.png");
		image.setSecret("s1");
		receive(EMMessage.Type.IMAGE, "yd2", null, image);
		VideoMessageBody video = new VideoMessageBody(null, null, 5);
		video.setRemoteUrl(files + "v.mp4");
		receive(EMMessage.Type.VIDEO, "yd2", null, video);
		receive(EMMessage.Type.LOCATION, "yd2", null, new LocationMessageBody("南京市鼓楼区", 32.06, 118.79));
		EMMessage failed = EMMessage.createSendMessage(EMMessage.Type.TXT);
		failed.setReceipt("yd2");
		failed.addBody(new TextMessageBody("没发出去"));
		// Status FAIL set before saving gives row 3 a visible status icon, which asks to resend on
		// tap.
		failed.status = EMMessage.Status.FAIL;
		EMChatManager.getInstance().saveMessage(failed);
		EMMessage burn = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		burn.setFrom("yd2");
		burn.addBody(new TextMessageBody("看完就焚"));
		// A timeout of 3 is where the countdown in tv_time_out starts.
		burn.setAttribute("timeout", 3);
		EMChatManager.getInstance().saveMessage(burn);

		ChatActivity chat = openChatWithYd2();
		ShadowActivity shadow = shadowOf(chat);
		ListView list = (ListView) chat.findViewById(R.id.list);
		row(list, 0).findViewById(R.id.iv_chatcontent).performClick();
		// The image row starts ShowBigImage for a result with request code 20, and a tap on the
		// viewer's image finishes it.
		ShadowActivity.IntentForResult big = shadow.getNextStartedActivityForResult();
		assertEquals(ShowBigImage.class.getName(), big.intent.getComponent().getClassName());
		assertEquals(20, big.requestCode);
		ShowBigImage viewer = open(ShowBigImage.class, big.intent);
		viewer.findViewById(R.id.image).performClick();
		assertTrue(viewer.isFinishing());
		// The video row starts ShowVideoActivity with the remote URL as remotepath.
		row(list, 1).findViewById(R.id.iv_chatcontent).performClick();
		Intent play = shadow.getNextStartedActivity();
		assertEquals(ShowVideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(files + "v.mp4", play.getStringExtra("remotepath"));
		row(list, 2).findViewById(R.id.tv_chatcontent).performClick();
		BaiduMapActivity map = open(BaiduMapActivity.class, shadow.getNextStartedActivity());
		assertEquals("南京市鼓楼区", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());

		// a picture picked and sent from this device opens from its local file
		File picture = new File(app.getCacheDir(), "sent.png");
		// An empty file is enough, since the test checks where the sent picture opens from, not
		// its content.
		new FileOutputStream(picture).close();
		chat.findViewById(R.id.btn_picture).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// The picker's result carries the file's uri as data; the chat sends it as a picture,
		// which becomes row 5.
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		EMMessage sentPicture = (EMMessage) list.getAdapter().getItem(5);
		row(list, 5).findViewById(R.id.iv_chatcontent).performClick();
		assertEquals(EMMessage.Status.SUCCESS, sentPicture.status);
		// Tapping that row starts a screen for a result with the local file's uri in the uri
		// extra.
		assertEquals(Uri.fromFile(picture), shadow.getNextStartedActivityForResult().intent.getParcelableExtra("uri"));

		// long-press the address: the dialog that shows it copies it on OK
		row(list, 2).findViewById(R.id.tv_chatcontent).performLongClick();
		// The address dialog is started with request code 25; on OK the address lands on the
		// clipboard.
		confirm(shadow, 25);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("南京市鼓楼区", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// a failed message is sent again after the confirm
		View status = row(list, 3).findViewById(R.id.msg_status);
		assertEquals(View.VISIBLE, status.getVisibility());
		status.performClick();
		// The resend dialog uses request code 5; after OK the failed message's status is SUCCESS.
		confirm(shadow, 5);
		row(list, 3);
		assertEquals(EMMessage.Status.SUCCESS, failed.status);

		// long-press a text: the context menu deletes it
		row(list, 3).findViewById(R.id.tv_chatcontent).performLongClick();
		// A long press on a text starts ContextMenu for request code 3, with the message type's
		// ordinal as type.
		ShadowActivity.IntentForResult menu = shadow.getNextStartedActivityForResult();
		assertEquals(3, menu.requestCode);
		assertEquals(EMMessage.Type.TXT.ordinal(), menu.intent.getIntExtra("type", -1));
		ContextMenu contextMenu = open(ContextMenu.class, menu.intent);
		contextMenu.findViewById(R.id.delete).performClick();
		// The menu's result code and intent are handed back to the chat; deleting row 3 takes the
		// count from six rows to five.
		shadow.receiveResult(menu.intent, shadowOf(contextMenu).getResultCode(), shadowOf(contextMenu).getResultIntent());
		assertEquals(5, list.getAdapter().getCount());

		// burn after reading: hidden until tapped, then counts down and goes
		View burnRow = row(list, 3);
		assertEquals(View.GONE, burnRow.findViewById(R.id.tv_chatcontent).getVisibility());
		burnRow.findViewById(R.id.tv_read_burning).performClick();
		TextView countdown = (TextView) burnRow.findViewById(R.id.tv_time_out);
		assertEquals("3", countdown.getText().toString());
		// 1.1 s of looper time takes the countdown from 3 to 2, and three more seconds end it and
		// remove the row, leaving four.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("2", countdown.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void messagesSentFromAPersonsPageReachThatPerson() throws Exception {
		// person1 signs in first, then company1 sends two texts from user 3's page; signing in
		// again as person1 shows them as one history row with the later text and an unread count
		// of 2.
		openMessages("person1", "yd3");
		openMessages("company1", "yd2");
		DetailActivity person = open(DetailActivity.class, new Intent().putExtra("userid", "3"));
		waitForText(person, R.id.tv_name, "王芳");
		person.findViewById(R.id.btn_chat).performClick();
		send(open(ChatActivity.class, waitForStarted()), "王经理好", "方便通话吗");
		openMessages("person1", "yd3");
		ListView history = (ListView) messages().findViewById(R.id.list);
		waitForList(history, 1);
		assertEquals("方便通话吗", ((TextView) row(history, 0).findViewById(R.id.message)).getText().toString());
		assertEquals("2", ((TextView) row(history, 0).findViewById(R.id.unread_count)).getText().toString());
	}

	/** Answers OK in the AlertDialog screen the chat started for requestCode. */
	private void confirm(ShadowActivity chat, int requestCode) {
		// The dialog is the next screen started for a result, and its request code shows which
		// action asked for it.
		ShadowActivity.IntentForResult asked = chat.getNextStartedActivityForResult();
		assertEquals(requestCode, asked.requestCode);
		AlertDialog dialog = open(AlertDialog.class, asked.intent);
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		// Handing RESULT_OK and the dialog's result intent back runs the chat's own result
		// handling, which carries out the copy or the resend.
		chat.receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
	}
}
