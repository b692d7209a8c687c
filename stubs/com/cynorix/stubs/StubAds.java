/*
 * Stand-in for the app's ad service (the ad SDKs named in the privacy text), which can't be had
 * here. It draws nothing: it is ready once the privacy policy is accepted, and reports each show
 * through AdsManager as an ad SDK does.
 */
package com.cynorix.stubs;

import com.cynorix.dot_sdk.AdsManager;
import com.cynorix.dot_sdk.AdsShowAck;
import com.cynorix.dot_sdk.IAds;
import com.cynorix.dot_sdk.IInitAfterAcceptPolicy;
import com.cynorix.dot_sdk.PluginType;

public class StubAds implements IAds, IInitAfterAcceptPolicy {
    boolean _ready = false;

    @Override
    public PluginType getType() {
        return PluginType.StubAds;
    }

    @Override
    public void onInitAfterAcceptPolicy() {
        _ready = true;
    }

    @Override
    public boolean hasBanner() {
        return _ready;
    }

    /**
     * AdsManager hides banners on every plugin, ready or not: before the start there is none.
     */
    @Override
    public void showBanner(boolean show) {
        if (_ready) {
            AdsManager.onBannerShow(this, show ? AdsShowAck.Show : AdsShowAck.Close);
        }
    }

    @Override
    public boolean hasInter() {
        return _ready;
    }

    @Override
    public void showInter() {
        AdsManager.onInterShow(this, AdsShowAck.Show);
        AdsManager.onInterShow(this, AdsShowAck.Close);
    }

    @Override
    public boolean hasRewarded() {
        return _ready;
    }

    @Override
    public void showRewarded() {
        AdsManager.onRewardedShow(this, AdsShowAck.Show);
        AdsManager.onRewardedShow(this, AdsShowAck.EarnedReward);
        AdsManager.onRewardedShow(this, AdsShowAck.Close);
    }
}
