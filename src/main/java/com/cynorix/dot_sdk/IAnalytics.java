/*
 * Marker plugin interface with no methods; AnalyticsManager does not collect it.
 */
package com.cynorix.dot_sdk;

public interface IAnalytics extends IPlugin {
}
