/*
 * Keeps the registered ad plugins in registration order and answers the host's ad queries and show
 * requests by scanning them. Queries return 1 as soon as any plugin reports the format and 0
 * otherwise. Show requests go to the first plugin that reports the format, so earlier-registered
 * plugins take priority. The on...Show methods carry a plugin's outcome back: they move to the
 * current activity's UI thread, forward inter and rewarded results to AnalyticsManager, then pass
 * the plugin type's state and the ack code to the listener set on Agent. A plugin that throws
 * during a scan is skipped and the scan goes on.
 */
package com.cynorix.dot_sdk;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    /**
     * Filled only by checkAdd, which Agent.add calls; list order decides which plugin serves a
     * show request.
     */
    static List<IAds> _ads = new ArrayList<IAds>();

    public static void checkAdd(IPlugin obj){
        try{
            if(obj instanceof IAds) {
                _ads.add((IAds) obj);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Returns an int flag rather than a boolean: plugins answering [false, true] give 1, and an
     * empty list gives 0.
     */
    public static int hasBanner(){
        for (int i = 0; i < _ads.size(); i++) {
            try{
                if(_ads.get(i).hasBanner()){
                    return 1;
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Any nonzero value asks the first plugin with a banner to show it and stops there; zero hides
     * on every plugin regardless of hasBanner, so a banner shown by any of them is removed.
     */
    public static void showBanner(int show){
        if(show != 0){
            for (int i = 0; i < _ads.size(); i++) {
                try{
                    if(_ads.get(i).hasBanner()){
                        _ads.get(i).showBanner(true);
                        return;
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }else{
            for (int i = 0; i < _ads.size(); i++) {
                try{
                    _ads.get(i).showBanner(false);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }


    public static int  hasInter(){
        for (int i = 0; i < _ads.size(); i++) {
            try{
                if(_ads.get(i).hasInter()){
                    return 1;
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Plays only on the first plugin whose hasInter is true; if none has one, nothing happens and
     * no callback is sent from here.
     */
    public static void showInter(){
        for (int i = 0; i < _ads.size(); i++) {
            try{
                if(_ads.get(i).hasInter()){
                    _ads.get(i).showInter();
                    return;
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static int hasRewarded(){
        for (int i = 0; i < _ads.size(); i++) {
            try{
                if(_ads.get(i).hasRewarded()){
                    return 1;
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return 0;
    }

    public static void showRewarded(){
        for (int i = 0; i < _ads.size(); i++) {
            try{
                if(_ads.get(i).hasRewarded()){
                    _ads.get(i).showRewarded();
                    return;
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }



    
    /**
     * Unlike inter and rewarded results, banner results are not forwarded to AnalyticsManager.
     * With no current activity the posting throws, the exception is caught, and the listener hears
     * nothing.
     */
    public static void onBannerShow(final IAds ads, final AdsShowAck code){
        try {
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try{
                        if(Agent.getListener() != null){
                            Agent.getListener().onBannerShow(ads.getType().getState(), code.getState());
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public static void onInterShow(final IAds ads, final AdsShowAck code){
        try {
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Analytics is notified before the host listener and outside the listener's
                    // try; AnalyticsManager catches its own per-plugin errors.
                    AnalyticsManager.onInterShow(ads.getType(), code);
                    try{
                        if(Agent.getListener() != null){
                            Agent.getListener().onInterShow(ads.getType().getState(), code.getState());
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public static void onRewardedShow(final IAds ads, final AdsShowAck code){
        try {
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsManager.onRewardedShow(ads.getType(), code);
                    try{
                        if(Agent.getListener() != null){
                            Agent.getListener().onRewardedShow(ads.getType().getState(), code.getState());
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
