/*
 * Adds the app's plugins to Agent when Android creates the application, then runs the
 * application-create initers; the tests then find Bugly first among those initers and CrashReport
 * holding BUGLY_APP_ID.
 */
package com.cynorix.app;

import android.app.Application;

import com.cynorix.bugly.Bugly;
import com.cynorix.dot_sdk.Agent;
import com.cynorix.dot_sdk.LifecycleManager;
import com.cynorix.stubs.StubAds;
import com.cynorix.stubs.StubUser;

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
        Agent.add(new StubAds());
        Agent.add(new StubUser());
        // Comes after every add, so the initers it runs include each plugin added above.
        LifecycleManager.onApplicationCreateInit(this);
    }
}
