/*
 * Declares a public marker interface with no methods.
 */
package com.jalvotia.ui.trend;

public interface TrendMarker {
}
