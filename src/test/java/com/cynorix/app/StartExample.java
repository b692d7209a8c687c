/*
 * Runs the app once under Robolectric and prints what happens, so its result is read from the
 * console rather than from assertions. It builds the activity and advances the main looper. If a
 * privacy dialog appeared, it prints the dialog's buttons, may click one, and prints the stored
 * PrivacyFlag and whether the process was killed. It then sets a printing listener and calls each
 * named Agent static by reflection. After each call it prints the return value and advances the
 * looper again.
 */
package com.cynorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.widget.Button;

import com.cynorix.dot_sdk.Agent;
import com.cynorix.dot_sdk.DotSDKActivity;
import com.cynorix.dot_sdk.IDotSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The README's start example; surefire's test run leaves it out. Robolectric plays Android: it
 * starts the Application from the manifest, then DotSDKActivity. The example then plays the C++
 * game: it sets a listener that prints each callback and calls Agent's statics.
 * -Dprivacy=agree or -Dprivacy=refuse clicks that button of the privacy dialog;
 * -Dcalls=name[:int],... names the Agent statics to call, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        DotSDKActivity activity = Robolectric.buildActivity(DotSDKActivity.class).setup().get();
        // The dialog is looked for only after this, since DotSDKActivity shows it from a post that
        // AppTestBase's launch also waits 10 ms for.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was shown, as when an earlier agree left PrivacyFlag false.
        if (dialog != null) {
            Button agree = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button refuse = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            System.out.println("privacy dialog: " + shadowOf(dialog).getTitle()
                    + " [" + agree.getText() + "] [" + refuse.getText() + "]");
            // Any other value, or none, clicks nothing and leaves the dialog showing.
            String privacy = System.getProperty("privacy", "");
            if (privacy.equals("agree")) {
                agree.performClick();
            } else if (privacy.equals("refuse")) {
                refuse.performClick();
            }
            idle();
            // PrivacyFlag reads true unless stored false, which agree does; refuse kills the
            // process, which ShadowProcess only records, so the run goes on.
            System.out.println("dialog showing: " + dialog.isShowing() + ", PrivacyFlag: "
                    + activity.getSharedPreferences("base", Context.MODE_PRIVATE)
                            .getBoolean("PrivacyFlag", true)
                    + ", process killed: " + ShadowProcess.wasKilled(Process.myPid()));
        }

        // Each callback prints the PluginType int as type (1 for StubAds, 2 for StubUser) and the
        // AdsShowAck int as ack: 0 show, 1 close, 2 reward, -1 error.
        Agent.setListener(new IDotSDKListener() {
            @Override public void onBannerShow(int type, int ack) { print("onBannerShow", type, ack); }
            @Override public void onInterShow(int type, int ack) { print("onInterShow", type, ack); }
            @Override public void onRewardedShow(int type, int ack) { print("onRewardedShow", type, ack); }
            @Override public void onLoginAck(int type, int ack) { print("onLoginAck", type, ack); }
            @Override public void onLogoutAck(int type, int ack) { print("onLogoutAck", type, ack); }
        });
        // With no calls property the split gives one empty string, skipped below; a doubled comma
        // gives one too.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println(call);
            // For example showBanner:1 gives the name showBanner and the argument 1, while a plain
            // name such as showInter gives one part and finds the no-argument static.
            String[] parts = call.split(":");
            Object result;
            if (parts.length > 1) {
                // getMethod finds only public methods, and the parameter must be declared int; a
                // wrong name throws NoSuchMethodException and ends the run.
                Method method = Agent.class.getMethod(parts[0], int.class);
                // The methods are static, so the receiver is null; an argument that is not a
                // number throws NumberFormatException.
                result = method.invoke(null, Integer.parseInt(parts[1]));
            } else {
                result = Agent.class.getMethod(parts[0]).invoke(null);
            }
            // invoke returns null for void methods, so only value returns such as hasBanner's int
            // are printed.
            if (result != null) {
                System.out.println("  -> " + result);
            }
            // Replies posted to the main looper, which the ad tests also wait for, print under the
            // call that caused them.
            idle();
        }
    }

    static void print(String callback, int type, int ack) {
        System.out.println("  listener." + callback + "(type " + type + ", ack " + ack + ")");
    }

    static void idle() {
        // Robolectric's paused looper runs only the tasks that come due within the 10 ms advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
