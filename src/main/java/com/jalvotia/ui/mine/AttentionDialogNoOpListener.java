/*
 * Dialog button listener whose click runs no code of its own, for buttons that need a listener but
 * no action.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class AttentionDialogNoOpListener implements DialogInterface.OnClickListener {
    final MyAttentionActivity owner;

    AttentionDialogNoOpListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
