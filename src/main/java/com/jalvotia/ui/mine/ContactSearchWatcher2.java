/*
 * Filters ChooseRelationActivity's contacts as the search text changes. shownContacts is rebuilt
 * from allContacts when the text is empty, or from activity.search otherwise, and then the adapter
 * is told to refresh.
 */
package com.jalvotia.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotia.model.AtContactModel;

import java.util.List;

class ContactSearchWatcher2 implements TextWatcher {
    final ChooseRelationActivity activity;

    ContactSearchWatcher2(ChooseRelationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first keeps results from piling up across keystrokes.
        activity.shownContacts.clear();
        if (s.length() == 0) {
            activity.shownContacts.addAll(activity.allContacts);
        } else {
            String keys = s.toString();
            List<AtContactModel> cs = activity.search(keys);
            activity.shownContacts.addAll(cs);
        }
        // With no adapter set, shownContacts is still rebuilt but nothing is redrawn.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
