/*
 * Filters the commerce list as the user types. Each text change rebuilds filteredItems from
 * allItems, taking everything when the box is empty and otherwise the result of activity.search,
 * then tells the adapter to redraw.
 */
package com.jalvotia.ui.trend;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotia.model.Choose;

import java.util.List;

class CommerceSearchTextWatcher implements TextWatcher {
    final CommerceSearchActivity activity;
    CommerceSearchTextWatcher(CommerceSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first means the filtered list never keeps matches from an earlier query.
        activity.filteredItems.clear();
        if (s.length() == 0) {
            activity.filteredItems.addAll(activity.allItems);
        } else {
            List<Choose> list = activity.search(s.toString());
            activity.filteredItems.addAll(list);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
