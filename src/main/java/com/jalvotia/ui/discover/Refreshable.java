/*
 * Declares a single no-argument refresh method for implementers to supply.
 */
package com.jalvotia.ui.discover;

public interface Refreshable {
	/**
	 * 刷新
	 */
	public void refresh();
}
