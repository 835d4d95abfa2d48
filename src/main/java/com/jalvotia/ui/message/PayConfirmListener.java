/*
 * Answers the renewal dialog. OK asks the fragment to pay for the group at the position saved when
 * the row was tapped; cancel does nothing.
 */
package com.jalvotia.ui.message;

import com.jalvotia.model.GroupModel;
import com.jalvotia.util.ConfirmDialogListener;

class PayConfirmListener implements ConfirmDialogListener {
	final MyGroupClickListener listener;
	final int position;

	PayConfirmListener(MyGroupClickListener myGroupClickListener, int position) {
		this.listener = myGroupClickListener;
		this.position = position;
	}

	@Override
	public void onOkClick() {
		// Reads the group from the listener's list at confirm time, so the list must still hold it
		// at that index.
		listener.fragment.payCommunity((GroupModel)listener.joinedGroups.get(position));
	}

	@Override
	public void onCancelClick() {
	}

}
