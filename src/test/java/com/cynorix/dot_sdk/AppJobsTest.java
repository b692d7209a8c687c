/*
 * Tests each app job end to end: Bugly registered by the Application, and the activity held in
 * LifecycleManager forwarding its callbacks. It also covers the privacy dialog with its stored
 * PrivacyFlag, the one-time policy start, game events, the version name and restart. The last jobs
 * are cache size and clearing, root detection and delayed runs. Every test starts with the
 * Application already created from the manifest, and ends with AppTestBase emptying the static
 * lists.
 */
package com.cynorix.dot_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;

import com.cynorix.app.GameApplication;
import com.cynorix.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** One test a job of JOBS.md, through the app as the manifest starts it. */
public class AppJobsTest extends AppTestBase {

    @Test
    public void appStartAddsBuglyAndStartsIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // Bugly, added first in GameApplication, heads the application-create initers.
        assertTrue(LifecycleManager._application_create_initers.get(0) instanceof Bugly);
        // CrashReport holding the id shows that those initers already ran during the Application's
        // start.
        assertEquals(GameApplication.BUGLY_APP_ID, CrashReport.getAppID());
        assertNotNull(LifecycleManager.getHandler());
    }

    @Test
    public void launchHoldsActivityAndForwardsEachCallback() {
        // Added before the activity is built, so the Recorder sees onCreate and everything after
        // it.
        Agent.add(new Recorder("p"));
        ActivityController<DotSDKActivity> controller =
                Robolectric.buildActivity(DotSDKActivity.class).setup();
        DotSDKActivity activity = controller.get();
        assertSame(activity, LifecycleManager.getActivity());
        // Restart runs onRestart, onStart and onResume again, as the expected list shows.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        activity.onActivityResult(1, 2, null);
        activity.onConfigurationChanged(new Configuration());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // Callbacks reach the plugin in Android's order, with onCreate ahead of onActivityCreate,
        // the activity-create initers' call.
        assertEquals(Arrays.asList("p.onCreate", "p.onActivityCreate", "p.onStart", "p.onResume",
                "p.onPause", "p.onStop", "p.onRestart", "p.onStart", "p.onResume", "p.onNewIntent",
                "p.onActivityResult", "p.onConfigurationChanged",
                "p.onRequestPermissionsResult", "p.onBackPressed", "p.onPause", "p.onStop",
                "p.onDestroy"), log);
    }

    @Test
    public void privacyAgreedIsStoredAndNotAskedAgain() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On a fresh start PrivacyFlag is absent and reads true, so the dialog shows.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Agree stores PrivacyFlag false, so the next launch shows no dialog and the latest dialog
        // is still the old one.
        assertFalse(privacyFlag());
        launch();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void privacyRefusedKillsProcessAndAsksAgain() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Refuse kills the process, which ShadowProcess records, and leaves PrivacyFlag true, so
        // the next launch builds a new dialog.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(privacyFlag());
        launch();
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void destroyDismissesShowingPrivacyDialog() {
        ActivityController<DotSDKActivity> controller =
                Robolectric.buildActivity(DotSDKActivity.class).setup();
        // Ten milliseconds lets the activity's posted dialog appear.
        idle(10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        // Destroying the activity dismisses its dialog, so no window outlives it.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initAfterAcceptPolicyTellsPluginsOnce() {
        Agent.add(new Recorder("p"));
        Agent.initAfterAcceptPolicy();
        Agent.initAfterAcceptPolicy();
        // The second call is ignored through Agent's _init_after_accept_policy flag, which
        // AppTestBase resets between tests.
        assertEquals(Arrays.asList("p.onInitAfterAcceptPolicy"), log);
    }

    @Test
    public void gameEventsReachEachPlugin() {
        Agent.add(new Recorder("a"));
        Agent.add(new Recorder("b"));
        Agent.onEnterGame();
        Agent.onExitGame();
        // Plugins hear each event in the order they were added, and all of them hear one event
        // before the next event starts.
        assertEquals(Arrays.asList("a.onEnterGame", "b.onEnterGame", "a.onExitGame", "b.onExitGame"), log);
    }

    @Test
    public void versionIsThePackagesVersionName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String versionName = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals("1.0.6", versionName);
        // Agent's answer must equal what the package manager reports for this package.
        assertEquals(versionName, Agent.getAppVersionName());
    }

    @Test
    public void restartStartsLauncherAgainAndKillsProcess() {
        DotSDKActivity activity = launch();
        // Restart names DotSDKActivity as the next activity, then kills the process; the idle
        // gives any posted step time to run before the checks.
        Agent.restartApp();
        idle(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DotSDKActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cacheSizeInWholeKBAndCleared() throws Exception {
        DotSDKActivity activity = launch();
        File nested = new File(activity.getCacheDir(), "a/b");
        assertTrue(nested.mkdirs());
        write(new File(nested, "f"), 2047);
        write(new File(activity.getExternalCacheDir(), "g"), 1024);
        // 2047 bytes in the nested cacheDir file plus 1024 in the external cache make 3071 bytes,
        // counted as 2 whole KB (3071 / 1024, remainder dropped), so both caches count.
        assertEquals(2, Agent.getCacheDirSizeKB());
        Agent.clearCacheDir();
        idle(0);
        // Clearing empties both caches and removes nested folders too.
        assertEquals(0, Agent.getCacheDirSizeKB());
        assertFalse(nested.exists());
    }

    @Test
    public void rootFromTestKeysTag() {
        ShadowBuild.setTags("test-keys");
        // Tags containing test-keys give 1; other tags give 0, and so does null, which must not
        // throw.
        assertEquals(1, Agent.hasRootPrivilege());
        ShadowBuild.setTags("release-keys");
        assertEquals(0, Agent.hasRootPrivilege());
        ShadowBuild.setTags(null);
        assertEquals(0, Agent.hasRootPrivilege());
    }

    @Test
    public void runDelayRunsAfterTheDelay() {
        final boolean[] ran = {false};
        LifecycleManager.runDelay(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        }, 100);
        // After 99 ms the 100 ms task has not run; one more millisecond reaches its time.
        idle(99);
        assertFalse(ran[0]);
        idle(1);
        assertTrue(ran[0]);
    }

    private static boolean privacyFlag() {
        // An absent flag reads true, as on a first start when the dialog should show.
        return RuntimeEnvironment.getApplication().getSharedPreferences("base", Context.MODE_PRIVATE)
                .getBoolean("PrivacyFlag", true);
    }

    static void write(File file, int bytes) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // Writes the given number of zero bytes, so the file's length is exactly that number.
        out.write(new byte[bytes]);
        out.close();
    }
}
