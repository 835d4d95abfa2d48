/*
 * Runs once a welcome-ad image has been fetched. It saves imagePath in UserPrefs as the welcome
 * page, then deletes the ad file that WelcomeActivity cached before.
 */
package com.jalvotia.ui.user;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.UserPrefs;

class AdImageCacheCallback extends ResponseCallback {
    final WelcomeActivity activity;
    final String imagePath;

    AdImageCacheCallback(WelcomeActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public void cacheAdImage(String response) {
        UserPrefs userPrefs = new UserPrefs(activity);
        userPrefs.setWelcomePage(imagePath);
        // A null cachedAdFile is skipped; otherwise that file is deleted after the new path is
        // saved.
        if(activity.cachedAdFile!=null){
            activity.cachedAdFile.delete();
        }
    }

    @Override
    public void onResponse(Object response) {
        cacheAdImage((String) response);
    }
}
