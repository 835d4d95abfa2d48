/*
 * Forwards a click on a row's action button to the adapter's CancelListener, passing the entry's
 * id.
 */
package com.jalvotia.adapter;

import android.view.View;

import com.jalvotia.model.Attention;

class AttentionCancelListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final Attention attention;

    AttentionCancelListener(AttentionAdapter adapter, Attention attention) {
        this.adapter = adapter;
        this.attention = attention;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time and may still be unset.
        if (adapter.listener != null) {
            adapter.listener.cancel(attention.getId());
        }
    }
}
