/*
 * Posts compressed photo paths to ReleaseTrendActivity's handler as a message with what 0 and the
 * path list as obj. The paths are then processed on the handler's looper thread rather than the
 * thread that reported them.
 */
package com.jalvotia.ui.trend;

import android.os.Message;

import com.jalvotia.util.OnPhotosCompressedListener;

import java.util.ArrayList;

class ReleaseTrendImageCallback implements OnPhotosCompressedListener {
    final ReleaseTrendActivity activity;
    ReleaseTrendImageCallback(ReleaseTrendActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPhotosCompressed(ArrayList<String> paths) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = paths;
        activity.handler.sendMessage(msg);
    }
}
