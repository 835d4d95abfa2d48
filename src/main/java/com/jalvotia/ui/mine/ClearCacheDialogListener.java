/*
 * On dialog confirmation clears the app cache through CacheUtil, then rewrites the settings label
 * with the recomputed cache size.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

import com.jalvotia.util.CacheUtil;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;

    ClearCacheDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            CacheUtil.clearCache(activity);
            // The label is rebuilt after clearing, so getCacheSize reports the post-clear size;
            // any failure keeps the old label and only prints the trace.
            activity.cacheSizeView.setText("清除缓存(" + activity.getCacheSize() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
