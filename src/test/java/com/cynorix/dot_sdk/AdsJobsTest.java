/*
 * Checks what the game hears from ad and sign-in calls made through Agent. StubAds and StubUser
 * are added by the Application, and a Recorder serves as both the game's listener and a later,
 * never-ready plugin. Ad results reach analytics plugins first, then the listener. The type is 1
 * for StubAds and 2 for StubUser; the ack is 0 show, 1 close, 2 reward and -1 error.
 */
package com.cynorix.dot_sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The ad and sign-in jobs, through the app's own stand-ins as the Application adds them. */
public class AdsJobsTest extends AppTestBase {

    /** Launches, then sets the game's listener, which also hears ad results as an analytics plugin. */
    private Recorder startGame(boolean accepted) {
        launch();
        Recorder game = new Recorder("game");
        Agent.setListener(game);
        // Added as a plugin too, so its has* methods are asked; ready is false, so its own show
        // methods are never chosen.
        Agent.add(game);
        if (accepted) {
            Agent.initAfterAcceptPolicy();
        }
        // Drops whatever the Recorder logged during start, so each test's list begins with its own
        // calls.
        log.clear();
        return game;
    }

    @Test
    public void bannerShowsAndCloses() {
        startGame(true);
        assertEquals(1, Agent.hasBanner());
        // StubAds is ready and comes before the Recorder, so it answers the show without the
        // Recorder being asked; the hide then reaches every plugin, hence the Recorder's
        // showBanner:false.
        Agent.showBanner(1);
        Agent.showBanner(0);
        // A zero-length idle still runs the tasks already due, which lets posted replies land
        // before the check.
        idle(0);
        assertEquals(Arrays.asList("game.onBannerShow:1,0", "game.onBannerShow:1,1", "game.showBanner:false"), log);
    }

    @Test
    public void interstitialReachesAnalyticsThenListener() {
        startGame(true);
        assertEquals(1, Agent.hasInter());
        Agent.showInter();
        idle(0);
        // Analytics logs the AdsShowAck by name, the listener by its ints, so each step shows
        // analytics first and then the listener.
        assertEquals(Arrays.asList("game.analyticsInter:Show", "game.onInterShow:1,0",
                "game.analyticsInter:Close", "game.onInterShow:1,1"), log);
    }

    @Test
    public void rewardedEarnsTheReward() {
        startGame(true);
        assertEquals(1, Agent.hasRewarded());
        Agent.showRewarded();
        idle(0);
        // Reward comes between show and close, and each of the three steps goes to analytics and
        // then to the listener.
        assertEquals(Arrays.asList("game.analyticsRewarded:Show", "game.onRewardedShow:1,0",
                "game.analyticsRewarded:EarnedReward", "game.onRewardedShow:1,2",
                "game.analyticsRewarded:Close", "game.onRewardedShow:1,1"), log);
    }

    @Test
    public void signInAnswersErrored() {
        startGame(false);
        Agent.login();
        Agent.switchLogin();
        // No idle is needed: StubUser answers during the call, with type 2 and ack -1, both times.
        assertEquals(Arrays.asList("game.onLoginAck:2,-1", "game.onLoginAck:2,-1"), log);
    }

    @Test
    public void noAdBeforeThePolicyIsAccepted() {
        startGame(false);
        // Without initAfterAcceptPolicy StubAds is not ready and the Recorder's ready is false, so
        // all three answer 0.
        assertEquals(0, Agent.hasBanner() + Agent.hasInter() + Agent.hasRewarded());
        log.clear();
        Agent.showBanner(1);
        Agent.showInter();
        Agent.showRewarded();
        idle(0);
        // Each show asks has* of the plugins in turn and finds none ready, so nothing is shown;
        // only the Recorder's answer is logged.
        assertEquals(Arrays.asList("game.has", "game.has", "game.has"), log);
    }

    @Test
    public void closingBannerReachesEveryPluginReadyOrNot() {
        startGame(false);
        Agent.showBanner(0);
        idle(0);
        // A hide goes out whatever has* says, so the unready Recorder still gets showBanner:false.
        assertEquals(Collections.singletonList("game.showBanner:false"), log);
    }

    @Test
    public void aPluginWhoseHasThrowsIsPassedOver() {
        startGame(false);
        Recorder bad = new Recorder("bad");
        bad.fails = true;
        Recorder good = new Recorder("good");
        good.ready = true;
        Agent.add(bad);
        Agent.add(good);
        Agent.showInter();
        idle(0);
        // bad throws from has, yet the search goes on to good, the first ready plugin, and only
        // good is shown.
        assertEquals(Arrays.asList("game.has", "bad.has", "good.has", "good.showInter"), log);
    }
}
