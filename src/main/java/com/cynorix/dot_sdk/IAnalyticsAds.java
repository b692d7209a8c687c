/*
 * Receives inter and rewarded outcomes passed on by AnalyticsManager.
 */
package com.cynorix.dot_sdk;

public interface IAnalyticsAds extends IPlugin {
    void onRewardedShow(PluginType type, AdsShowAck code);
    void onInterShow(PluginType type, AdsShowAck code);
}
