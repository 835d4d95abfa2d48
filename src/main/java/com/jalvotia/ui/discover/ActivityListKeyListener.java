/*
 * Lets a key event close the category popup on the activity list screen. If the popup is showing,
 * its background is set to a transparent ColorDrawable (colour 0), it is dismissed and the key is
 * consumed.
 */
package com.jalvotia.ui.discover;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

class ActivityListKeyListener implements View.OnKeyListener {
    final ActivityListActivity activity;

    ActivityListKeyListener(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (this.activity.typePopup.isShowing()) {
            this.activity.typePopup.setBackgroundDrawable(new ColorDrawable(0));
            this.activity.typePopup.dismiss();
            handled = true;
        }

        // When the popup was hidden this returns false, so the key event continues to other
        // handlers.
        return handled;
    }
}
