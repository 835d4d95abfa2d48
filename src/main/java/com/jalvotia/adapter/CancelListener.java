/*
 * Callback that AttentionAdapter's rows invoke with an entry's id when its action button is
 * clicked.
 */
package com.jalvotia.adapter;

public interface CancelListener {
    void cancel(String id);
}
