/*
 * Shows a short toast on the thread that runs it. It reuses the activity's toast after the first
 * call, changing only its text.
 */
package com.jalvotia.ui.primary;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ActionBarActivity activity;
    final String message;

    ToastRunnable(ActionBarActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        if (activity.toast == null) {
            // mActivity is set in BaseActivity.onCreate, so this must run after the activity has
            // been created.
            activity.toast = Toast.makeText(activity.mActivity, this.message, Toast.LENGTH_SHORT);
        } else {
            activity.toast.setText(this.message);
        }
        activity.toast.show();
    }
}
