/*
 * Handles the delete key in TrendRelayActivity's input so an @ mention is removed as a unit. With
 * the emoji flag off and getSelectedAtSpan returning a span, one press selects that span and
 * consumes the key. A press made while the input is marked selected passes through to delete it.
 * With the emoji flag on, the key only clears the flag and is consumed.
 */
package com.jalvotia.ui.trend;

import android.view.KeyEvent;
import android.view.View;

import com.jalvotia.custom.MyColorSpan;

class TrendRelayKeyListener implements View.OnKeyListener {
    final TrendRelayActivity activity;
    TrendRelayKeyListener(TrendRelayActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The flag starts as true, so every branch that does not clear it consumes the key event.
        boolean deleted = true;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if(!activity.emojiShown) {
                MyColorSpan at = activity.getSelectedAtSpan();
                if(at != null) {
                    // The first delete press selects the whole span instead of removing a character
                    if(!activity.contentInput.isSelected() && !activity.emojiShown) {
                        activity.contentInput.setSelection(activity.contentInput.getText().getSpanStart(at),activity.contentInput.getText().getSpanEnd(at));
                        activity.contentInput.setSelected(true);
                    } else {
                        deleted = false;
                    }
                } else {
                    deleted = false;
                }
            } else {
                // This branch clears the flag without touching the text, so the following delete
                // press goes through the mention check again.
                activity.emojiShown = false;
            }
        } else {
            deleted = false;
        }
        return deleted;
    }
}
