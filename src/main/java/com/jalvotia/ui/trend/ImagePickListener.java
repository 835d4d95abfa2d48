package com.jalvotia.ui.trend;

import android.os.Message;

import com.jalvotia.util.OnPhotosCompressedListener;

import java.util.ArrayList;

class ImagePickListener implements OnPhotosCompressedListener {
    final ReleaseTrendActivity activity;

    ImagePickListener(ReleaseTrendActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the compressed photo list to handler as message what 0, with the list as obj, so
     * the handler does the UI work.
     */
    public void onPhotosCompressed(ArrayList<String> photos) {
        Message m = new Message();
        m.what = 0;
        m.obj = photos;
        activity.handler.sendMessage(m);
    }
}
