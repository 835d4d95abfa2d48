/*
 * Makes the delete key remove a colored mention span in two presses. The first press selects the
 * whole span, and the second lets the normal delete remove the selection.
 */
package com.jalvotia.ui.trend;

import android.view.KeyEvent;
import android.view.View;

import com.jalvotia.custom.MyColorSpan;

class SpanDeleteKeyListener implements View.OnKeyListener {
    final ReleaseTrendActivity activity;

    SpanDeleteKeyListener(ReleaseTrendActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
        boolean isDelete = true;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // While pending is set, this press only clears the flag and is consumed, so nothing is
            // deleted.
            if (!activity.pending) {
                MyColorSpan oddColorSpan = activity.getSelectedSpan();
                if (oddColorSpan != null) {
                    // First press on a span: its start and end are selected and the field is
                    // marked selected, and the key is consumed. When the field is already
                    // selected, false lets the default delete remove the span.
                    if (!activity.contentEditText.isSelected() && !activity.pending) {
                        int start = activity.contentEditText.getText().getSpanStart(oddColorSpan);
                        int end = activity.contentEditText.getText().getSpanEnd(oddColorSpan);
                        activity.contentEditText.setSelection(start, end);
                        activity.contentEditText.setSelected(true);
                    } else {
                        isDelete = false;
                    }
                } else {
                    isDelete = false;
                }
            } else {
                activity.pending = false;
            }
        } else {
            isDelete = false;
        }
        // true consumes the key. false passes it to the default handling, which covers all
        // non-delete keys and deletes outside a span.
        return isDelete;
    }
}
