/*
 * Closes ImageSwitchActivity's options dialog on click. The null check makes a click before the
 * dialog exists do nothing.
 */
package com.jalvotia.ui.trend;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ImageSwitchActivity activity;
    DismissClickListener(ImageSwitchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.optionsDialog != null) {
            activity.optionsDialog.dismiss();
        }
    }
}
