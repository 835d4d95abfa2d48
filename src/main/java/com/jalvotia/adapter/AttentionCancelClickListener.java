/*
 * Forwards a cancel-button tap to the adapter's AttentionCancelCallback with the entry's id. The
 * callback is read at click time, so one registered after binding still gets the tap.
 */
package com.jalvotia.adapter;

import android.view.View;

import com.jalvotia.model.Attention;

class AttentionCancelClickListener implements View.OnClickListener {

    final AttentionAdapter2 adapter;
    final Attention attention;

    AttentionCancelClickListener(AttentionAdapter2 adapter, Attention attention) {
        this.adapter = adapter;
        this.attention = attention;
    }

    @Override
    public void onClick(View v) {
        if (adapter.cancelListener != null) {
            adapter.cancelListener.cancel(attention.getId());
        }
    }
}
