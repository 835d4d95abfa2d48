package com.jalvotia.ui.trend;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing "@" opens the contact picker (request 10012); onActivityResult replaces that "@" with
 * the picked mention. Any edit ends the whole-mention selection made by SpanDeleteKeyListener.
 */
class ContentTextWatcher implements TextWatcher {
    final ReleaseTrendActivity activity;

    ContentTextWatcher(ReleaseTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.contentEditText.setSelected(false);
        if (count == 1 && s.charAt(start) == '@') {
            activity.startActivityForResult(new Intent(activity, AtActivity.class), 10012);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
