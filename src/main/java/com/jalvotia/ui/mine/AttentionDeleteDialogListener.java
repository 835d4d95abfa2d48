/*
 * Dialog button listener that deletes one follow entry through the owning screen, using the entry
 * id and list type given when it was built.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

//对话框的删除选择
class AttentionDeleteDialogListener implements DialogInterface.OnClickListener {
    final MyAttentionActivity owner;
    final String followId;
    /**
     * Holds 0 or 1, the same tab convention that the follow and fans reload calls in this package
     * use.
     */
    final int type;

    AttentionDeleteDialogListener(MyAttentionActivity owner, String followId,
                                  int type) {
        this.owner = owner;
        this.followId = followId;
        this.type = type;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteFollow(followId, type);
    }
}
