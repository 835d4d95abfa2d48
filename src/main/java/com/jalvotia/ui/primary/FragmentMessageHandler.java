/*
 * Handler that passes each message to the owning BaseFragment's handleMessage, giving the what
 * code separately alongside the message itself.
 */
package com.jalvotia.ui.primary;

import android.os.Handler;
import android.os.Message;

class FragmentMessageHandler extends Handler {
    final BaseFragment fragment;

    FragmentMessageHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.handleMessage(msg.what, msg);
    }
}
