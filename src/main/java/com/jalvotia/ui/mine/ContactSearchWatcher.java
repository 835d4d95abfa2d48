/*
 * Filters the contact list as the user types. Each text change rebuilds the activity's
 * shownContacts: from allContacts when the field is empty, otherwise from the activity's search
 * result. It then tells the adapter to redraw.
 */
package com.jalvotia.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

class ContactSearchWatcher implements TextWatcher {

    final ScheduleContactActivity activity;

    ContactSearchWatcher(ScheduleContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first means entries from the previous keystroke never pile up with the new
        // result.
        activity.shownContacts.clear();
        if (s.length() == 0) {
            activity.shownContacts.addAll(activity.allContacts);
        } else {
            List result = activity.search(s.toString());
            activity.shownContacts.addAll(result);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
