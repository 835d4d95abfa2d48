/*
 * Keeps four tab fragments, created on first visit and then only hidden or shown, and remembers
 * which one is current. Each fragment is tagged with its index, so onCreate can find the ones
 * restored after recreation. showTab does one transaction: it hides the old tab, adds or shows the
 * new one, and updates the tab buttons. The connection listener lives from onCreate to onDestroy,
 * and the chat event listener from onResume to onStop. When the chat session ends elsewhere, the
 * user is logged out and sent to the login screen.
 */
package com.jalvotia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.jalvotia.ui.message.MessagesFragment;
import com.jalvotia.ui.discover.DiscoverFragment;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.ExitPrompt;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.ui.trend.TrendMarker;
import com.jalvotia.ui.trend.YiduFragment;
import com.jalvotia.ui.mine.MineFragment;

/**
 * 主界面：底部四个标签（0动态、1发现、2消息、3我的），上面是当前标签的Fragment。
 */
public class MainActivity extends BaseActivity implements TrendMarker, View.OnClickListener {
	/**
	 * Index i in this array is tab i; onClick maps a view id back to that index.
	 */
	private static final int[] TAB_IDS = { R.id.tab01, R.id.tab02, R.id.tab03, R.id.tab04 };
	/**
	 * An entry is null until its tab is first shown, and stays null for tab 3 while logged out.
	 */
	private final Fragment[] fragments = new Fragment[TAB_IDS.length];
	/** 当前标签，2为消息 */
	public int currentTab = -1;
	/** 消息标签，聊天事件到来时刷新 */
	MessagesFragment messagesFragment;
	/**
	 * Passes chat events to this screen; registered and unregistered around resume and stop.
	 */
	private final MainActivityWrapper chatEvents = new MainActivityWrapper(this);
	/**
	 * Added in onCreate and removed in onDestroy.
	 */
	private final MainConnectionListener connectionListener = new MainConnectionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		// a recreated screen takes back the tabs that the framework restored, hidden, before tab 0
		if (savedInstanceState != null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			for (int i = 0; i < TAB_IDS.length; i++) {
				// The tag is the index as a string, matching the tag that showTab adds with.
				fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
				if (fragments[i] != null) {
					ft.hide(fragments[i]);
				}
			}
			ft.commit();
			// The messages tab is index 2; this is null if it had not been created before
			// recreation.
			messagesFragment = (MessagesFragment) fragments[2];
		}
		// currentTab starts at -1, so showTab(0) always goes ahead here.
		showTab(0);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(chatEvents);
		// Refreshed on every resume, because messages may have come in while the screen was in the
		// background.
		updateUnreadBadge();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(chatEvents);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	/** 消息标签上的未读消息数 */
	void updateUnreadBadge() {
		int count = EMChatManager.getInstance().getUnreadMsgsCount();
		TextView badge = (TextView) findViewById(R.id.unread_msg_number);
		badge.setText(String.valueOf(count));
		// INVISIBLE rather than GONE keeps the badge's space in the layout.
		badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	/** 群组由聊天服务保存：加载时取回 */
	static void loadGroups() {
		EMGroupManager.getInstance().loadAllGroups();
	}

	/** 联系人和黑名单也保存在本机：无需同步 */
	static void loadContacts() {
	}

	static void loadBlackList() {
	}

	void showAccountRemovedDialog() {
		showDisconnectDialog(R.string.em_user_remove);
	}

	void showConflictDialog() {
		showDisconnectDialog(R.string.connect_conflict);
	}

	/** 聊天会话在别处结束：退出登录，确定后重新登录 */
	private void showDisconnectDialog(int message) {
		// The logged-in flag is cleared before logout runs.
		MyApplication.getInstance().setLoggedIn(false);
		MyApplication.getInstance().logout(false, null);
		new android.app.AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(MainActivity.this, LoginActivity.class));
						// Called after the login screen is started, so that screen is the one that
						// survives.
						MyApplication.getInstance().finishActivitiesExceptLogin();
					}
				}).show();
	}

	/** 各标签的Fragment，随各自的模块加入 */
	private Fragment createTab(int index) {
		switch (index) {
		case 0:
			return new YiduFragment();
		case 1:
			return new DiscoverFragment();
		case 2:
			messagesFragment = new MessagesFragment();
			return messagesFragment;
		case 3:
			// 未登录时“我的”标签去登录界面
			if (!MyApplication.getInstance().isLoggedIn()) {
				startActivity(new Intent(this, LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				return null;
			}
			return new MineFragment();
		default:
			return null;
		}
	}

	public void showTab(int index) {
		// Tapping the current tab does nothing.
		if (index == currentTab) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The old tab is hidden only if its fragment exists.
		if (currentTab >= 0 && fragments[currentTab] != null) {
			ft.hide(fragments[currentTab]);
		}
		if (fragments[index] == null) {
			fragments[index] = createTab(index);
			if (fragments[index] != null) {
				// Tagged with its index, so that onCreate can find it after recreation.
				ft.add(R.id.fragment_container, fragments[index], String.valueOf(index));
			}
		} else {
			ft.show(fragments[index]);
		}
		// Allows the commit after state has been saved, for example from a late click, instead of
		// throwing; such a change may then not be restored.
		ft.commitAllowingStateLoss();
		for (int i = 0; i < TAB_IDS.length; i++) {
			// Only the chosen tab's button is selected.
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
		currentTab = index;
	}

	/** 返回键：确认后退出程序 */
	@Override
	public void onBackPressed() {
		new ExitPrompt(this).show();
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			// The loop has no break, but each id appears only once in TAB_IDS, so at most one tab
			// is shown.
			if (TAB_IDS[i] == v.getId()) {
				showTab(i);
			}
		}
	}
}
