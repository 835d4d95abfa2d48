/*
 * Forwards each message it handles to the owning activity's onHandleMessage, passing msg.what as
 * the id.
 */
package com.jalvotia.ui.primary;

import android.os.Handler;
import android.os.Message;

class ActionBarHandler extends Handler {
    final ActionBarActivity activity;

    ActionBarHandler(ActionBarActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.onHandleMessage(msg.what, msg);
    }
}
