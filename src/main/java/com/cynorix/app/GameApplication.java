package com.cynorix.app;

import android.app.Application;

import com.cynorix.bugly.Bugly;
import com.cynorix.dot_sdk.Agent;
import com.cynorix.dot_sdk.LifecycleManager;

/**
 * The app's start: creates its plugins, adds each to Agent, then runs the application-create
 * initers.
 */
public class GameApplication extends Application {
    /**
     * Placeholder, as no real Bugly app id is known.
     */
    public static final String BUGLY_APP_ID = "0000000000";

    @Override
    public void onCreate() {
        super.onCreate();
        Agent.add(new Bugly(BUGLY_APP_ID, BuildConfig.DEBUG));
        LifecycleManager.onApplicationCreateInit(this);
    }
}
