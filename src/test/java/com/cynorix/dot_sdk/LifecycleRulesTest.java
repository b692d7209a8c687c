/*
 * Tests the rules the jobs rest on: only the activity LifecycleManager holds passes callbacks on,
 * and a plugin that throws does not stop the plugins after it. It also checks that
 * DataClearManager copes with missing, null and nested folders.
 */
package com.cynorix.dot_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

/** The rules that the lifecycle, plugin and cache jobs rest on. */
public class LifecycleRulesTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlyTheHeldActivityForwardsCallbacks() {
        // The first activity built is held, and a later one does not replace it.
        ActivityController<DotSDKActivity> held =
                Robolectric.buildActivity(DotSDKActivity.class).setup();
        Agent.add(new Recorder("p"));
        ActivityController<DotSDKActivity> other =
                Robolectric.buildActivity(DotSDKActivity.class).setup();
        // The second activity's whole lifecycle reaches no plugin, and its destruction leaves the
        // first one held.
        other.pause().stop().destroy();
        assertSame(held.get(), LifecycleManager.getActivity());
        held.pause();
        // Only the held activity's pause is logged, because the Recorder was added after that
        // activity had started.
        assertEquals(Arrays.asList("p.onPause"), log);
    }

    @Test
    public void aThrowingPluginDoesNotStopTheOthers() {
        Recorder bad = new Recorder("bad");
        bad.fails = true;
        Agent.add(bad);
        Agent.add(new Recorder("p"));
        launch();
        Agent.initAfterAcceptPolicy();
        Agent.onEnterGame();
        Agent.onExitGame();
        // For every lifecycle, policy and game event, the call reaches bad first and throws there,
        // yet it still reaches p.
        assertEquals(Arrays.asList("bad.onCreate", "p.onCreate", "bad.onActivityCreate",
                "p.onActivityCreate", "bad.onStart", "p.onStart", "bad.onResume", "p.onResume",
                "bad.onInitAfterAcceptPolicy", "p.onInitAfterAcceptPolicy", "bad.onEnterGame",
                "p.onEnterGame", "bad.onExitGame", "p.onExitGame"), log);
    }

    @Test
    public void cacheFolderMissingOrNested() throws Exception {
        File missing = new File(folder.getRoot(), "missing");
        // A missing file and null both count as 0 bytes, and deleting a missing folder throws
        // nothing.
        assertEquals(0, DataClearManager.getFolderSize(missing));
        assertEquals(0, DataClearManager.getFolderSize(null));
        DataClearManager.deleteFilesByDirectory(missing);

        File deep = new File(folder.getRoot(), "a/b/c");
        deep.mkdirs();
        AppJobsTest.write(new File(deep, "f"), 10);
        AppJobsTest.write(new File(folder.getRoot(), "a/g"), 5);
        // Sizes add through every level, 10 in a/b/c/f plus 5 in a/g making 15, and a plain file
        // gives its own length.
        assertEquals(15, DataClearManager.getFolderSize(new File(folder.getRoot(), "a")));
        assertEquals(10, DataClearManager.getFolderSize(new File(deep, "f")));
        DataClearManager.deleteFilesByDirectory(new File(folder.getRoot(), "a"));
        // Deleting removes the given folder itself, not just what is inside it.
        assertFalse(new File(folder.getRoot(), "a").exists());
    }
}
