/*
 * Opens LoginActivity on click and finishes WelcomeActivity, the same exit WelcomeHandler takes
 * when its message arrives.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.view.View;

class WelcomeLoginClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeLoginClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
