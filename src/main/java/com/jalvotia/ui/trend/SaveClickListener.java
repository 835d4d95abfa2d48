/*
 * Handles the save option in ImageSwitchActivity. It closes the options dialog if present. Then,
 * when savePath is non-empty, it shows a progress dialog and calls requestRefresh with that path.
 */
package com.jalvotia.ui.trend;

import android.view.View;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class SaveClickListener implements View.OnClickListener {
    final ImageSwitchActivity activity;
    SaveClickListener(ImageSwitchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.optionsDialog != null) {
            activity.optionsDialog.dismiss();
        }
        // With a null or empty path, the click only closes the dialog, and no progress dialog is
        // opened.
        if (activity.savePath != null && activity.savePath.length() > 0) {
            String tipMessage = activity.getResources().getString(R.string.tip_deal_doing);
            DialogUtil.showProgressDialog(activity, tipMessage);
            activity.requestRefresh(activity.savePath);
        }
    }
}
