/*
 * Drives the messages tab's groups page against the test server and chat service: listing
 * recommended and joined communities, opening group chats, joining free and paid communities,
 * leaving, searching and managing members. Most tests sign in through openMessages inside
 * groupsPage, then click rows with click, whose returned Intent is handed to open to bring up the
 * next screen. Wallet balances, memberships and conversations change on the server and chat
 * service as a test goes on, so later assertions in a test rely on the steps before them.
 */
package com.jalvotia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.activity.ChatActivity;
import com.easemob.chat.EMChatManager;
import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.message.ManageMemberActivity;
import com.jalvotia.ui.message.RecommendYiCircleDetailActivity;
import com.jalvotia.ui.message.RecommendedGroupActivity;
import com.jalvotia.ui.mine.RechargeActivity;
import com.jalvotia.ui.mine.TreasureActivity;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The communities page of the messages tab (person1: member of 5001, renewal due in 5002, waiting in 5003). */
public class CommunityTest extends MessageTestBase {

	/**
	 * Signs in as person1, switches to the groups tab and waits until the joined list holds its
	 * four rows (chat, renewal, pending, dissolved), so the page has loaded before the caller
	 * reads the list whose id it passes.
	 */
	private ListView groupsPage(int list) throws Exception {
		openMessages("person1", "yd3");
		messages().findViewById(R.id.tab_groups).performClick();
		ListView mine = (ListView) messages().findViewById(R.id.my_other_groups_list);
		waitForList(mine, 4);
		return (ListView) messages().findViewById(list);
	}

	/**
	 * The listener receives the position argument, so row 0's view serves for any position; the
	 * result is the Intent the click starts, so this only suits rows that navigate, not rows that
	 * toast or raise a dialog.
	 */
	private Intent click(ListView list, int position) throws Exception {
		list.performItemClick(row(list, 0), position, 0);
		return waitForStarted();
	}

	/**
	 * Checks that the newest AlertDialog's message contains the given fragment, a price in these
	 * tests, then presses its positive button; call it after the click that raises the dialog and
	 * before waiting for what the confirmation starts.
	 */
	private static void confirmDialog(String text) {
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains(text));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The group chat of 5001, opened from the list, and its community's detail from there. */
	private RecommendYiCircleDetailActivity detailFromChat() throws Exception {
		ListView mine = groupsPage(R.id.my_other_groups_list);
		ChatActivity chat = open(ChatActivity.class, click(mine, 0));
		// The chat's title-bar right button leads to the community detail, and that Intent carries
		// the chat group id, not the community id.
		chat.findViewById(R.id.right_btn).performClick();
		Intent intent = waitForStarted();
		assertEquals("1451000000005001", intent.getStringExtra("groupId"));
		RecommendYiCircleDetailActivity detail = open(RecommendYiCircleDetailActivity.class, intent);
		// Waiting for the member's leave label confirms the detail has loaded and sees person1 as
		// a member before callers press action_btn.
		waitForText(detail, R.id.action_btn, "退出群组");
		return detail;
	}

	@Test
	public void listsRecommendedAndMineAndReloadsAfterAChange() throws Exception {
		ListView recommended = groupsPage(R.id.my_circles_list);
		ListView mine = (ListView) messages().findViewById(R.id.my_other_groups_list);
		// Before any change person1 sees two recommended communities, and the first joined row is
		// community 5001 with a member count of 3.
		assertEquals(2, recommended.getAdapter().getCount());
		assertEquals(View.VISIBLE, messages().findViewById(R.id.top_layout).getVisibility());
		assertEquals(View.VISIBLE, messages().findViewById(R.id.txt_hint).getVisibility());
		assertEquals("蚁度创业圈", ((TextView) row(mine, 0).findViewById(R.id.group_item_name)).getText().toString());
		assertEquals("3", ((TextView) row(mine, 0).findViewById(R.id.groub_item_count)).getText().toString());

		// Joins user 3 to community 5005 through the API, outside the UI, and blocks until the
		// server answers; the one-element array lets the anonymous callback set a flag that the
		// waiting Callable reads.
		final boolean[] joined = new boolean[1];
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "addcommunity");
		params.put("userid", "3");
		params.put("communityid", "5005");
		params.put("type", "1");
		ApiClient.request(params, new ResponseCallback() {
			public void onResponse(Object response) {
				joined[0] = true;
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return joined[0];
			}
		});
		// The exit_community broadcast makes the page reload, and idling the main looper for a
		// second lets delayed posts run first. Joined then grows from 4 to 5 rows while
		// recommended drops from 2 to 1, so user 3 is the signed-in person1 and 5005 moved between
		// the lists.
		app.sendBroadcast(new Intent("exit_community"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitForList(mine, 5);
		assertEquals(1, recommended.getAdapter().getCount());
	}

	@Test
	public void joinedRowsOpenTheChatOrTellPendingDissolvedAndRenewal() throws Exception {
		ListView mine = groupsPage(R.id.my_other_groups_list);
		// Row 0 (5001) opens the chat as a group chat: chatType 2, with the chat group id and the
		// community id as separate extras.
		Intent chat = click(mine, 0);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("1451000000005001", chat.getStringExtra("groupId"));
		assertEquals("5001", chat.getStringExtra("id"));
		assertEquals(2, chat.getIntExtra("chatType", 0));
		// Rows 2 and 3 (a pending application and a dissolved group) only show a toast and start
		// nothing, which is why click() is not used for them.
		mine.performItemClick(row(mine, 2), 2, 0);
		assertEquals("您的申请正在审核中,还不能参与群组讨论", ShadowToast.getTextOfLatestToast());
		mine.performItemClick(row(mine, 3), 3, 0);
		assertEquals("群已被群主解散,进入失败!", ShadowToast.getTextOfLatestToast());
		// renewal: the wallet pays it and the chat opens
		mine.performItemClick(row(mine, 1), 1, 0);
		// Row 1 first asks to pay the renewal; confirming takes it from the wallet, then starts
		// the chat of 5002. Both wallet checks fit one starting balance of 128.50: minus this 30
		// gives 98.50, and minus the 50 entry fee in the join test gives 78.50.
		confirmDialog("您需要续费30元");
		assertEquals("1451000000005002", waitForStarted().getStringExtra("groupId"));
		waitForText(open(TreasureActivity.class, new Intent()), R.id.treasure_balance, "98.50");
	}

	@Test
	public void groupChatMessagesReachAMemberWhoSignsInAfterwards() throws Exception {
		// company1's first sign-in clears its old conversations, before person1 writes to the group
		openMessages("company1", "yd2");
		// groupsPage signs in again, so person1 replaces company1 here, and the two texts go to
		// group 5001.
		ChatActivity chat = open(ChatActivity.class, click(groupsPage(R.id.my_other_groups_list), 0));
		send(chat, "大家好", "周五聚会");
		// company1 is already in the cleared set, so this second sign-in keeps its conversations;
		// the group's row must show the last text and two unread.
		openMessages("company1", "yd2");
		ListView history = (ListView) messages().findViewById(R.id.list);
		waitForList(history, 1);
		View row = row(history, 0);
		waitForText(row.findViewById(R.id.name), "蚁度创业圈");
		assertEquals("周五聚会", ((TextView) row.findViewById(R.id.message)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.unread_count)).getText().toString());
		history.performItemClick(row, 0, 0);
		// The chat opened from the history row shows the earlier messages, with the sender's name
		// on the first row.
		ListView list = (ListView) open(ChatActivity.class, waitForStarted()).findViewById(R.id.list);
		waitForText(row(list, 0).findViewById(R.id.tv_userid), "王芳");
	}

	@Test
	public void findPagesAndSearchesCommunities() throws Exception {
		groupsPage(R.id.my_circles_list);
		// btn_recommend opens the community finder.
		messages().findViewById(R.id.btn_recommend).performClick();
		final RecommendedGroupActivity find = open(RecommendedGroupActivity.class, waitForStarted());
		final ListView list = (ListView) find.findViewById(R.id.commons_listview);
		// The finder's first page holds ten; onLoadMore is called directly and brings the
		// eleventh.
		waitForCount(list, 10);
		find.onLoadMore();
		waitForCount(list, 11);
		EditText search = (EditText) find.findViewById(R.id.search);
		// The clear button appears as soon as text is typed, but the search itself runs only on
		// the IME search action.
		search.setText("圈");
		assertEquals(View.VISIBLE, find.findViewById(R.id.search_clear).getVisibility());
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForCount(list, 5);
		// A query with no match empties the list and shows the list's empty view with its
		// not-found text.
		search.setText("没有这个");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForCount(list, 0);
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
		assertEquals("抱歉,未找到相关群!", ((TextView) list.getEmptyView()).getText().toString());
		// A single space is rejected with a toast instead of being searched.
		search.setText(" ");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		// Clearing restores the unfiltered first page of ten.
		find.findViewById(R.id.search_clear).performClick();
		waitForCount(list, 10);
	}

	@Test
	public void detailShowsTheCommunityAndItsMemberAvatars() throws Exception {
		ListView recommended = groupsPage(R.id.my_circles_list);
		// Recommended row 0 is community 5004, passed by its id extra.
		Intent intent = click(recommended, 0);
		assertEquals("5004", intent.getStringExtra("id"));
		RecommendYiCircleDetailActivity detail = open(RecommendYiCircleDetailActivity.class, intent);
		waitForText(detail, R.id.title_name, "投资人俱乐部");
		// A non-member sees the member count, the creator and the join label; the avatar strip
		// holds one entry, matching the count of 1.
		assertEquals("1", ((TextView) detail.findViewById(R.id.txt_member_count)).getText().toString());
		assertEquals("江苏商会", ((TextView) detail.findViewById(R.id.txt_creator)).getText().toString());
		assertEquals("申请加入", ((TextView) detail.findViewById(R.id.action_btn)).getText().toString());
		assertEquals(1, ((RecyclerView) detail.findViewById(R.id.list_avatar)).getAdapter().getItemCount());
		// manage_layout opens member management keyed by the communityid extra.
		detail.findViewById(R.id.manage_layout).performClick();
		assertEquals("5004", waitForStarted().getStringExtra("communityid"));

		// An id the server does not know ends in a toast saying the community may have been
		// deleted.
		open(RecommendYiCircleDetailActivity.class, new Intent().putExtra("id", "9999"));
		waitForToast("这个蚁圈可能已经被删除了！");
	}

	@Test
	public void joinFreeWaitsForReviewAndPaidIsTakenFromTheWalletAndItsChatReachesTheMembers() throws Exception {
		// commerce1's first sign-in clears its old conversations, before person1 writes to the group
		openMessages("commerce1", "yd1");
		ListView recommended = groupsPage(R.id.my_circles_list);
		// Recommended row 1 is free: joining only submits an application, the button turns to the
		// pending label, and the detail finishes with RESULT_OK for its caller.
		RecommendYiCircleDetailActivity free = open(RecommendYiCircleDetailActivity.class, click(recommended, 1));
		waitForText(free, R.id.action_btn, "申请加入");
		free.findViewById(R.id.action_btn).performClick();
		waitForToast("申请已提交,请等待审核");
		assertEquals("待审核", ((TextView) free.findViewById(R.id.action_btn)).getText().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(free).getResultCode());
		assertTrue(free.isFinishing());

		// Row 0 (5004) costs 50: confirming pays from the wallet, starts the group chat of 5004
		// and finishes the detail.
		RecommendYiCircleDetailActivity paid = open(RecommendYiCircleDetailActivity.class, click(recommended, 0));
		waitForText(paid, R.id.action_btn, "申请加入");
		paid.findViewById(R.id.action_btn).performClick();
		confirmDialog("入圈需支付50元");
		Intent chat = waitForStarted();
		assertEquals("1451000000005004", chat.getStringExtra("groupId"));
		assertTrue(paid.isFinishing());
		waitForText(open(TreasureActivity.class, new Intent()), R.id.treasure_balance, "78.50");
		send(open(ChatActivity.class, chat), "大家好", "请多关照");

		// commerce1 signs in again and sees the 5004 conversation with the last message and two
		// unread; the opened chat shows both rows from the same sender.
		openMessages("commerce1", "yd1");
		ListView history = (ListView) messages().findViewById(R.id.list);
		waitForList(history, 1);
		View row = row(history, 0);
		waitForText(row.findViewById(R.id.name), "投资人俱乐部");
		assertEquals("请多关照", ((TextView) row.findViewById(R.id.message)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.unread_count)).getText().toString());
		history.performItemClick(row, 0, 0);
		ListView list = (ListView) open(ChatActivity.class, waitForStarted()).findViewById(R.id.list);
		waitForText(row(list, 0).findViewById(R.id.tv_userid), "王芳");
		waitForText(row(list, 1).findViewById(R.id.tv_userid), "王芳");
	}

	@Test
	public void aPaidJoinTheWalletDoesNotCoverGoesToRecharge() throws Exception {
		// Uses the groups tab directly instead of groupsPage, which would sign in person1 instead.
		openMessages("company1", "yd2");
		messages().findViewById(R.id.tab_groups).performClick();
		ListView recommended = (ListView) messages().findViewById(R.id.my_circles_list);
		waitForList(recommended, 2);
		RecommendYiCircleDetailActivity paid = open(RecommendYiCircleDetailActivity.class, click(recommended, 0));
		waitForText(paid, R.id.action_btn, "申请加入");
		paid.findViewById(R.id.action_btn).performClick();
		// The same 50 prompt, but company1's wallet does not cover it, so confirming starts
		// RechargeActivity instead of the chat.
		confirmDialog("入圈需支付50元");
		Intent recharge = waitForStarted();
		assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
		// A cancelled result from recharge ends the payment with a failure toast.
		shadowOf(paid).receiveResult(recharge, Activity.RESULT_CANCELED, null);
		assertEquals("蚁圈付款失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingFromTheDetailRemovesTheGroupChatAndRefreshesTheList() throws Exception {
		RecommendYiCircleDetailActivity detail = detailFromChat();
		// For a member, action_btn leaves the community: the detail and the open chat both finish,
		// and the local conversation keyed by the chat group id is deleted.
		detail.findViewById(R.id.action_btn).performClick();
		waitForToast("已退出该蚁圈");
		assertTrue(detail.isFinishing());
		assertTrue(ChatActivity.activityInstance.isFinishing());
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("1451000000005001"));
		// Idling the looper lets the list refresh run, and the joined list shrinks from 4 rows to
		// 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitForList((ListView) messages().findViewById(R.id.my_other_groups_list), 3);
	}

	@Test
	public void membersAreListedSearchedAndOpenTheirProfile() throws Exception {
		detailFromChat().findViewById(R.id.manage_layout).performClick();
		ManageMemberActivity members = open(ManageMemberActivity.class, waitForStarted());
		ListView list = (ListView) members.findViewById(R.id.list);
		// Community 5001 lists two members.
		waitForList(list, 2);
		((EditText) members.findViewById(R.id.et_search)).setText("李");
		// The filter applies as the text changes, with no search action, narrowing to one member;
		// clearing brings back both.
		assertEquals(1, list.getAdapter().getCount());
		members.findViewById(R.id.search_clear).performClick();
		assertEquals(2, list.getAdapter().getCount());
		// Clicking a member opens DetailActivity with that member's userid.
		list.performItemClick(row(list, 1), 1, 0);
		Intent profile = waitForStarted();
		assertEquals(DetailActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("2", profile.getStringExtra("userid"));
	}
}
