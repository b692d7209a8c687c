/*
 * Passes ad outcomes reported through AdsManager to each registered analytics plugin in
 * registration order. A plugin that throws has its exception caught, and the rest still get the
 * event.
 */
package com.cynorix.dot_sdk;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {
    static List<IAnalyticsAds> _ads = new ArrayList<IAnalyticsAds>();

    /**
     * Only IAnalyticsAds objects are kept; plain IAnalytics plugins are not collected here.
     */
    public static void checkAdd(IPlugin obj){
        if(obj instanceof IAnalyticsAds){
            _ads.add((IAnalyticsAds)obj);
        }
    }

    public static void onRewardedShow(PluginType type, AdsShowAck code){
        try {
            for (int i = 0; i < _ads.size(); i++) {
                try {
                    _ads.get(i).onRewardedShow(type, code);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void onInterShow(PluginType type, AdsShowAck code){
        try {
            for (int i = 0; i < _ads.size(); i++) {
                try {
                    _ads.get(i).onInterShow(type, code);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
