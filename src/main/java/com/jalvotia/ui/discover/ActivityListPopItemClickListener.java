/*
 * Applies the category chosen in the activity list popup. The clicked PopModel's name is shown in
 * typeLabel and its id is stored in categoryId. onRefresh then reloads the list with that
 * category, and the popup is dismissed.
 */
package com.jalvotia.ui.discover;

import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.PopModel;

import java.util.List;

class ActivityListPopItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityListActivity activity;
    /**
     * Popup entries, cast to PopModel and indexed by the clicked position.
     */
    final List items;

    ActivityListPopItemClickListener(ActivityListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.typePopup != null) {
            this.activity.typeLabel.setText(((PopModel)this.items.get(position)).getName());
            this.activity.categoryId = ((PopModel)this.items.get(position)).getId();
            this.activity.onRefresh();
        }

        this.activity.typePopup.dismiss();
    }
}
