/*
 * Receives the id of a followed entry whose cancel button was tapped.
 */
package com.jalvotia.adapter;

public interface AttentionCancelCallback {

    void cancel(String friendId);

}
