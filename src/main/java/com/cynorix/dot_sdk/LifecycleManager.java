/*
 * Holds the shared Android context for the plugin framework and passes activity and application
 * lifecycle events on to registered plugins. checkAdd sorts plugins into three lists by interface.
 * The host then forwards its callbacks, and each one loops over its list in registration order,
 * catching each plugin's exception so one failure doesn't block the rest. onApplicationCreateInit
 * must run first to create the main-thread Handler that runDelay uses. onCreate records the
 * current activity, which Agent and AdsManager use to reach the UI thread. Only the lifecycle list
 * gets the full set of callbacks; the other two lists each get a single create callback.
 */
package com.cynorix.dot_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LifecycleManager {
    /**
     * These plugins receive each activity callback forwarded below, in registration order.
     */
    static List<IActivityLifecycleListener> _plugins = new ArrayList<IActivityLifecycleListener>();
    static List<IActivityCreateInitListener> _activity_create_initers = new ArrayList<IActivityCreateInitListener>();
    static List<IApplicationCreateInitListener> _application_create_initers = new ArrayList<IApplicationCreateInitListener>();
    /**
     * Weak, so a destroyed activity can be collected; getActivity may then return null even after
     * onCreate.
     */
    private static WeakReference<Activity> _activity;
    /**
     * Created in onApplicationCreateInit on the main looper; null before that.
     */
    static Handler _handler;

    /**
     * Each check is independent, so a plugin implementing several interfaces goes into each
     * matching list; adding the same object twice makes it receive callbacks twice.
     */
    public static void checkAdd(IPlugin p){
        try {
            if (p instanceof IActivityLifecycleListener) {
                _plugins.add((IActivityLifecycleListener) p);
            }
            if (p instanceof IActivityCreateInitListener) {
                _activity_create_initers.add((IActivityCreateInitListener) p);
            }
            if(p instanceof IApplicationCreateInitListener){
                _application_create_initers.add((IApplicationCreateInitListener) p);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Null before the first onCreate, or once the referenced activity has been collected.
     */
    public static Activity getActivity(){
        return _activity != null ? _activity.get() : null;
    }
    public static Handler getHandler(){ return _handler; }

    /**
     * Before onApplicationCreateInit, getHandler() is null and the resulting exception is caught,
     * so the Runnable never runs. Otherwise it runs on the main thread after delayMills
     * milliseconds.
     */
    public static void runDelay(Runnable run, int delayMills){
        try{
            getHandler().postDelayed(run, delayMills);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Passes the activity to the initializers but doesn't record it; only onCreate sets what
     * getActivity returns.
     */
    public static void onActivityCreateInit(Activity ctx){
        for (int i = 0; i < _activity_create_initers.size(); i++) {
            try {
                _activity_create_initers.get(i).onActivityCreate(ctx);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onApplicationCreateInit(Application ctx){
        // The Handler exists before the initializers run, so they can already call runDelay.
        _handler = new Handler(ctx.getMainLooper());
        for (int i = 0; i < _application_create_initers.size(); i++) {
            try {
                _application_create_initers.get(i).onApplicationCreate(ctx);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onCreate(Activity activity){
        // The reference is replaced before plugins are notified, so their onCreate can already use
        // getActivity; each new activity overwrites the previous one.
        _activity = new WeakReference<Activity>(activity);
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onCreate(activity);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onStart(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onStart();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onRestart(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onRestart();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onResume(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onResume();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onPause(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onPause();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onStop(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onStop();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Leaves the stored activity reference in place; it clears only when the activity is collected
     * or the next onCreate replaces it.
     */
    public static void onDestroy(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onDestroy();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onBackPressed(){
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onBackPressed();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Every plugin sees every result whatever its requestCode, so each plugin must pick out its
     * own.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onActivityResult( requestCode,resultCode,data);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onNewIntent(Intent intent) {
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onNewIntent( intent);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onConfigurationChanged( newConfig);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < _plugins.size(); i++) {
            try {
                _plugins.get(i).onRequestPermissionsResult(  requestCode,permissions,grantResults);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
