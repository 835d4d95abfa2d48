package com.jalvotia.widget;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup for a head photo: the camera writes headImage.jpg on external storage (request
 * code 4), the gallery returns the picked image's Uri (request code 5).
 */
public class AddHeadWindow extends AddPhotoWindow {

    public AddHeadWindow(Activity activity, View parent) {
        super(activity, parent, "headImage.jpg", 4, 5);
    }
}
