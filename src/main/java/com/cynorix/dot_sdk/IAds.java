/*
 * Ad plugin that AdsManager queries and drives; the first one available wins.
 */
package com.cynorix.dot_sdk;

public interface IAds extends IPlugin {
    boolean hasBanner();
    void showBanner(boolean show);

    boolean hasInter();
    void showInter();

    boolean hasRewarded();
    void showRewarded();
}
