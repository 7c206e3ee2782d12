/*
 * Checks the revive offer after a fall and the interstitial that follows, reading the launcher's
 * ad state and Pekko's timers through Play. Every test begins by falling once before any ad is
 * loaded, which must go straight to the menu. It then waits for both ads, so the later falls find
 * them loaded.
 */
package app.dorvavan.pekko;

import static app.dorvavan.pekko.Play.CONTINUE;
import static app.dorvavan.pekko.Play.REFUSE;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The revive offer and the interstitial after a fall. Their timers run a minute of play
 * (3600 frames of 1/60 s), so each test waits that long while the player bounces between walls.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviveTest {
    private Play play;

    @Before
    public void firstFallLoadsTheAds() {
        play = Play.launchWithBest(5);
        play.startGame();
        play.fall();
        play.until(play::inMenu);
        assertTrue("no rewarded ad was loaded: no revive", play.is("last_point", 0));
        play.until(() -> play.phone.launcher.RVAdisLoaded() && play.phone.launcher.INAdisLoaded());
    }

    @After
    public void leave() {
        play.phone.leave();
    }

    /** Plays without scoring until the revive timer has run out, then falls. */
    private void fallAfterAMinute() {
        play.startGame();
        // The limit is raised to 120000 because the revive timer needs a minute of play. The
        // interstitial timer must have run out by then too.
        play.phone.waitUntil(() -> play.num("time_RVAd") < 0, 120000);
        assertTrue(play.num("time_INAd") < 0);
        play.fall();
    }

    private boolean offered() {
        // The offer is up, and its buttons can be tapped, once sost2 is 3 in play and menu_t has
        // reached 0.
        return play.is("sost1", 2) && play.is("sost2", 3) && play.num("menu_t") == 0;
    }

    @Test
    public void continueShowsTheRewardedAdAndResumesPlayOnce() {
        fallAfterAMinute();
        play.until(this::offered);
        play.tap(CONTINUE);
        play.until(() -> play.is("sost2", 1) && play.flag("gg_ok"));
        // gg_can_revive false keeps the same game from being revived twice, so the fall below goes
        // straight to the menu.
        assertFalse(play.flag("gg_can_revive"));
        assertTrue("the interstitial waits", play.num("time_INAd") > 0);

        play.fall();
        play.until(play::inMenu);
    }

    @Test
    public void refusingEndsTheGameThenAnInterstitialShowsAndOnlyARecordOver25OffersAgain() {
        fallAfterAMinute();
        play.until(this::offered);
        play.tap(REFUSE);
        play.until(play::inMenu);
        InterstitialAd interstitial = play.get(play.phone.launcher, "INAd");
        assertTrue(interstitial.isLoaded());

        play.startGame();
        play.fall();
        // The show uses the interstitial up, so both the ad and the launcher's flag read not
        // loaded.
        play.until(() -> !interstitial.isLoaded() && !play.phone.launcher.INAdisLoaded());
        // The show restarts the interstitial timer above 3000.
        assertTrue(play.num("time_INAd") > 3000);
        play.until(play::inMenu);
        play.startGame();
        play.fall();
        // The launcher loads a fresh interstitial after the show.
        play.until(() -> play.phone.launcher.INAdisLoaded());

        // The refused offer put the revive timer at two minutes: a record is what offers again.
        play.until(play::inMenu);
        // The loop below scores past 25, beating the best of 5.
        play.startGame();
        while (play.num("point") <= 25) play.jump();
        assertTrue(play.num("newrec_w") != 0 && play.num("time_RVAd") >= 3600);
        play.fall();
        play.until(this::offered);
    }
}
