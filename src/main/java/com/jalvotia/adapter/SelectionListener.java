/*
 * Callback that receives the new count of selected photos.
 */
package com.jalvotia.adapter;

/**
 * 当选中照片发生变化时，有一个回调函数来处理。
 */
public interface SelectionListener {

    public void onSelectionCountChanged(int count);
}
