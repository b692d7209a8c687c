/*
 * Static entry point the host calls. add() sorts each plugin into LifecycleManager, AdsManager,
 * AnalyticsManager and this class's own lists according to the interfaces it implements, and the
 * other methods forward host requests to those holders. Show requests are posted to the current
 * activity's UI thread, so LifecycleManager.onCreate must have recorded an activity first;
 * has-queries run on the caller's thread. It also answers app and device queries: version name,
 * cache size and clearing, restart, and a root check. Most failures are caught and printed rather
 * than thrown back to the host.
 */
package com.cynorix.dot_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.cynorix.app.BuildConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Agent {
    /**
     * Set by the host through setListener; AdsManager reads it for each ad outcome and skips
     * notifying while it is null.
     */
    static IDotSDKListener _listener = null;
    static List<IInitAfterAcceptPolicy> _policy_initers = new ArrayList<IInitAfterAcceptPolicy>();
    static List<IGameEventListener> _game_event_listener = new ArrayList<IGameEventListener>();
    /**
     * Holds only the last IUser added; a later add replaces it.
     */
    static IUser _user = null;
    static boolean _init_after_accept_policy = false;

    /**
     * Registration goes by interface, so one object can land in several lists.
     * IInitAfterAcceptPolicy and IGameEventListener don't extend IPlugin, so such an object must
     * also implement IPlugin to be passed here.
     */
    public static void add(IPlugin obj){
        LifecycleManager.checkAdd(obj);
        AdsManager.checkAdd(obj);
        AnalyticsManager.checkAdd(obj);

        if(obj instanceof IInitAfterAcceptPolicy){
            _policy_initers.add((IInitAfterAcceptPolicy) obj);
        }
        if(obj instanceof IGameEventListener){
            _game_event_listener.add((IGameEventListener) obj);
        }
        if(obj instanceof IUser){
            _user = (IUser) obj;
        }
    }

    public static IDotSDKListener getListener(){ return _listener; }

    public static void setListener(IDotSDKListener ls){ _listener = ls; }

    public static int hasBanner(){
        return AdsManager.hasBanner();
    }
    
    /**
     * The int is captured as final for the posted Runnable; the banner changes later on the UI
     * thread, not before this method returns.
     */
    public static void showBanner(final int show){
        try {
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdsManager.showBanner(show);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static int hasInter(){
        return AdsManager.hasInter();
    }

    public static void showInter(){
        try{
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdsManager.showInter();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static int hasRewarded(){
        return AdsManager.hasRewarded();
    }

    public static void showRewarded(){
        try {
            LifecycleManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdsManager.showRewarded();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Runs the policy initializers at most once per process. The flag is set before the loop, so a
     * second call returns at once, even one made from inside an initializer. Plugins added after
     * the first call never get the callback.
     */
    public static void initAfterAcceptPolicy(){
        if(_init_after_accept_policy){
            return;
        }
        _init_after_accept_policy = true;
        try {
            for (int i = 0; i < _policy_initers.size(); i++) {
                try {
                    _policy_initers.get(i).onInitAfterAcceptPolicy();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void onEnterGame(){
        try {
            for (int i = 0; i < _game_event_listener.size(); i++) {
                try {
                    _game_event_listener.get(i).onEnterGame();
                } catch (Exception ex) {
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public static void onExitGame(){
        try {
            for (int i = 0; i < _game_event_listener.size(); i++) {
                try {
                    _game_event_listener.get(i).onExitGame();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void login(){
        try{
            // If no IUser was added, _user is null and the resulting exception is caught and
            // printed.
            _user.login();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void switchLogin(){
        try{
            _user.switchLogin();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static String getAppVersionName(){
        return BuildConfig.VERSION_NAME;
    }

    public static void restartApp(){
        final Activity ctx = LifecycleManager.getActivity();
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = ctx.getPackageManager()
                            .getLaunchIntentForPackage(ctx.getPackageName());
                    // CLEAR_TOP relaunches the launcher activity on top of a cleared stack; if
                    // getLaunchIntentForPackage returns null, the exception is caught and the
                    // process is still killed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Ends the current process after the launch intent is sent, so the app comes back
                // up in a new process.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    public static void clearCacheDir(){
        LifecycleManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataClearManager.clearCache(LifecycleManager.getActivity());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static int getCacheDirSizeKB(){
        // Internal plus external cache bytes, integer-divided to KB and cast to int: 1536 bytes
        // gives 1, and 1023 gives 0.
        return (int)(DataClearManager.getCacheSize(LifecycleManager.getActivity()) / 1024);
    }

    // Root is assumed if a known su binary exists or the build is signed with test keys
    public static int hasRootPrivilege(){
        try {
            boolean hasRoot = false;
            for(String s : rootRelatedDirs){
                if(new File(s).exists()){
                    hasRoot = true;
                    break;
                }
            }
            // No su path was found, so the check falls back to build tags: null tags or tags
            // without the test-keys marker give 0, for example release-keys gives 0.
            if(!hasRoot) {
                if(Build.TAGS == null ){
                    return 0;
                }
                if(!Build.TAGS.contains("test-keys")){
                    return 0;
                }
            }
            return 1;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Reached only when a check throws, which is reported as not rooted.
        return 0;
    }

    /**
     * hasRootPrivilege checks these in order, and the first path that exists ends the scan.
     */
    private static final String[] rootRelatedDirs = {
            "/su",
            "/su/bin/su",
            "/sbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/system/xbin/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/system/bin/cufsdosck",
            "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr",
            "/system/xbin/cufsmgr",
            "/system/bin/cufaevdd",
            "/system/xbin/cufaevdd",
            "/system/bin/conbb",
            "/system/xbin/conbb"
    };
}
