/*
 * Opens DetailActivity with the commerce id under "commerceid" when a commerce row is clicked. It
 * starts the screen only when the adapter's context is an Activity; with any other context the
 * click is ignored.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Commerce;
import com.jalvotia.ui.trend.DetailActivity;

class CommerceClickListener implements View.OnClickListener {

    final CommerceAdapter adapter;
    final Commerce commerce;

    CommerceClickListener(CommerceAdapter adapter, Commerce commerce) {
        this.adapter = adapter;
        this.commerce = commerce;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof Activity) {
            Intent it = new Intent(adapter.context, DetailActivity.class);
            it.putExtra("commerceid", commerce.getId());
            adapter.context.startActivity(it);
        }
    }
}
