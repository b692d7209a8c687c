/*
 * Gives every Robolectric test here a shared log, a launch that builds the activity and waits out
 * its post, a looper step, and a Recorder implementing each plugin and listener interface.
 * Recorders append name.event to their test's log, so one list comparison proves the exact order
 * of calls across plugins. Agent, LifecycleManager, AdsManager and AnalyticsManager keep their
 * state in statics, which outlive the Application that Robolectric builds for each test.
 * clearStatics therefore resets each of them after every test. A static added to those managers
 * must be reset there too, or it carries into the next test.
 */
package com.cynorix.dot_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric starts the Application from the manifest before each test. The managers' static
 * lists outlive a test, so each is emptied after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Instance field, so each test method starts with an empty log; Recorder, an inner class,
     * writes into the list of its own test.
     */
    final List<String> log = new ArrayList<String>();

    @After
    public void clearStatics() throws Exception {
        // With the listener null, Agent's replies reach no game until the next test sets its own.
        Agent._listener = null;
        Agent._policy_initers.clear();
        Agent._game_event_listener.clear();
        Agent._user = null;
        // Resetting lets initAfterAcceptPolicy run again in the next test; without it, that test's
        // call would be ignored.
        Agent._init_after_accept_policy = false;
        LifecycleManager._plugins.clear();
        LifecycleManager._activity_create_initers.clear();
        LifecycleManager._application_create_initers.clear();
        // _activity is private, so it is cleared by reflection; a stale one would stay the held
        // activity, and the next test's activity would forward nothing.
        Field activity = LifecycleManager.class.getDeclaredField("_activity");
        activity.setAccessible(true);
        activity.set(null, null);
        // Both managers keep their lists in fields named _ads, and this drops the plugins added by
        // the finished test.
        AdsManager._ads.clear();
        AnalyticsManager._ads.clear();
    }

    /** Builds DotSDKActivity as Android launches it and runs the main looper past its 10 ms post. */
    DotSDKActivity launch() {
        DotSDKActivity activity = Robolectric.buildActivity(DotSDKActivity.class).setup().get();
        idle(10);
        return activity;
    }

    static void idle(long millis) {
        // Advances the paused main looper by the given time and runs every task due by then; 0
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A plugin in every role, and the game's listener: it logs each call it gets, then fails if told to. */
    class Recorder implements IAds, IActivityLifecycleListener, IActivityCreateInitListener,
            IInitAfterAcceptPolicy, IGameEventListener, IAnalyticsAds, IDotSDKListener {
        /**
         * Prefix of every log entry, so two Recorders in one test can be told apart.
         */
        final String name;
        /** What has* answers. */
        boolean ready;
        /** Makes each call throw. */
        boolean fails;

        Recorder(String name) { this.name = name; }

        void log(String event) {
            log.add(name + "." + event);
            // Logs before throwing, so a failing call still shows in the log, which lets tests
            // prove the managers catch it and go on.
            if (fails) throw new IllegalStateException(event);
        }

        boolean answer() {
            log("has");
            // All three has* methods answer the same ready flag and log just has, without saying
            // which was asked.
            return ready;
        }

        /**
         * Every Recorder reports StubAds, so a listener call it causes would carry type 1.
         */
        @Override public PluginType getType() { return PluginType.StubAds; }
        @Override public boolean hasBanner() { return answer(); }
        @Override public void showBanner(boolean show) { log("showBanner:" + show); }
        @Override public boolean hasInter() { return answer(); }
        @Override public void showInter() { log("showInter"); }
        @Override public boolean hasRewarded() { return answer(); }
        @Override public void showRewarded() { log("showRewarded"); }
        @Override public void onCreate(Activity activity) { log("onCreate"); }
        @Override public void onStart() { log("onStart"); }
        @Override public void onRestart() { log("onRestart"); }
        @Override public void onResume() { log("onResume"); }
        @Override public void onPause() { log("onPause"); }
        @Override public void onStop() { log("onStop"); }
        @Override public void onDestroy() { log("onDestroy"); }
        @Override public void onBackPressed() { log("onBackPressed"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult"); }
        @Override public void onNewIntent(Intent intent) { log("onNewIntent"); }
        @Override public void onConfigurationChanged(Configuration newConfig) { log("onConfigurationChanged"); }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult"); }
        @Override public void onActivityCreate(Activity activity) { log("onActivityCreate"); }
        @Override public void onInitAfterAcceptPolicy() { log("onInitAfterAcceptPolicy"); }
        @Override public void onEnterGame() { log("onEnterGame"); }
        @Override public void onExitGame() { log("onExitGame"); }
        /**
         * Analytics callbacks log the AdsShowAck by name and listener callbacks log the ints, so
         * each log line shows which path it came through.
         */
        @Override public void onRewardedShow(PluginType type, AdsShowAck code) { log("analyticsRewarded:" + code); }
        @Override public void onInterShow(PluginType type, AdsShowAck code) { log("analyticsInter:" + code); }
        @Override public void onBannerShow(int type, int ack) { log("onBannerShow:" + type + "," + ack); }
        @Override public void onInterShow(int type, int ack) { log("onInterShow:" + type + "," + ack); }
        @Override public void onRewardedShow(int type, int ack) { log("onRewardedShow:" + type + "," + ack); }
        @Override public void onLoginAck(int type, int ack) { log("onLoginAck:" + type + "," + ack); }
        @Override public void onLogoutAck(int type, int ack) { log("onLogoutAck:" + type + "," + ack); }
    }
}
