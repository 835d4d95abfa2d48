/*
 * Decides what happens when a joined group is tapped. It first stores the group's ids on the
 * fragment. It then branches on the group's status: "1" opens the chat, "2" shows a pending-review
 * message, and "3" checks the user's role. For role "3" with an amount above zero, it asks the
 * user to pay. Before any chat opens, the group must be found through DialogUtil.getGroup, or a
 * toast says it was dissolved.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalvotia.model.GroupModel;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;
import com.chat.activity.ChatActivity;

import java.util.ArrayList;

class MyGroupClickListener implements OnItemClickListener {
	final MessagesGroupsFragment fragment;
	final ArrayList joinedGroups;

	MyGroupClickListener(MessagesGroupsFragment messagesGroupsFragment,
			ArrayList joinedGroups) {
		this.fragment = messagesGroupsFragment;
		this.joinedGroups = joinedGroups;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// groupId and communityId are written before the status checks, so they change even when
		// no chat opens.
		fragment.groupId = ((GroupModel)joinedGroups.get(position)).getGorupid();
		fragment.communityId = ((GroupModel)joinedGroups.get(position)).getId();
		final String amount = ((GroupModel)joinedGroups.get(position)).getAmount();
		String jinyanStatus = ((GroupModel)joinedGroups.get(position)).getStatus();
		// A status other than "1", "2" or "3" matches no branch and the tap does nothing beyond
		// storing the ids.
		if("3".equals(jinyanStatus)){
			String role = String.valueOf(MyApplication.getInstance().getRole());
			// Only role "3" goes through the payment check. Every other user goes straight
			// to the chat.
			if("3".equals(role)){
				// amount is parsed as a whole number. For example, "5" shows the confirm dialog
				// for 5 yuan, while "0" goes straight to the group check.
				if(Integer.parseInt(amount)>0){
					// The position is handed to PayConfirmListener so the same group can be paid
					// for if the user confirms.
					ToastUtil.showConfirmDialog(fragment.getActivity(), "您需要续费"+amount+"元才可继续参与群组讨论24小时", new PayConfirmListener(this, position));
				}else{
					// A null result means the group can no longer be found, so the chat is not
					// opened.
					if (DialogUtil.getGroup(fragment.groupId, null) != null) {
						Intent intent = new Intent(fragment.getActivity(),ChatActivity.class);
						intent.putExtra("groupId", fragment.groupId);
						intent.putExtra("groupName", ((GroupModel)joinedGroups.get(position)).getName());
						intent.putExtra("chatType", 2);
						intent.putExtra("id", ((GroupModel)joinedGroups.get(position)).getId());
						fragment.startActivityForResult(intent, 1);
					}else{
						DialogUtil.showToast(fragment.getActivity(), "群已被群主解散,进入失败!");
					}
				}
			}else{
				if (DialogUtil.getGroup(fragment.groupId, null) != null) {
					Intent intent = new Intent(fragment.getActivity(),ChatActivity.class);
					intent.putExtra("groupId", fragment.groupId);
					intent.putExtra("chatType", 2);
					intent.putExtra("id", ((GroupModel)joinedGroups.get(position)).getId());
					intent.putExtra("groupName", ((GroupModel)joinedGroups.get(position)).getName());
					fragment.startActivityForResult(intent, 1);
				}else{
					DialogUtil.showToast(fragment.getActivity(), "群已被群主解散,进入失败!");
				}
			}
		}else if("2".equals(jinyanStatus)){
			DialogUtil.showToast(fragment.getActivity(), "您的申请正在审核中,还不能参与群组讨论");
		}else if("1".equals(jinyanStatus)){
			if (DialogUtil.getGroup(fragment.groupId, null) != null) {
				Intent intent = new Intent(fragment.getActivity(),ChatActivity.class);
				intent.putExtra("groupId", fragment.groupId);
				intent.putExtra("chatType", 2);
				intent.putExtra("id", ((GroupModel)joinedGroups.get(position)).getId());
				intent.putExtra("groupName", ((GroupModel)joinedGroups.get(position)).getName());
				fragment.startActivityForResult(intent, 1);
			}else{
				DialogUtil.showToast(fragment.getActivity(), "群已被群主解散,进入失败!");
			}
		}
	}

}
