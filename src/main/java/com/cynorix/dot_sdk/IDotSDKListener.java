/*
 * Host callbacks; the ad methods receive PluginType state and AdsShowAck code ints.
 */
package com.cynorix.dot_sdk;

public interface IDotSDKListener {
    void onBannerShow(int type, int ack);
    void onInterShow(int type, int ack);
    void onRewardedShow(int type, int ack);
    void onLoginAck(int type, int ack);
    void onLogoutAck(int type, int ack);
}
