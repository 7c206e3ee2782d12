/*
 * Drives AndroidLauncher's ad methods on a launched game and reads the outcome back through
 * reflection on the launcher's RVAd and INAd fields. Each test first puts a consent status in the
 * "consent_stand_in" preferences, or leaves it unset. It then launches through Play and checks
 * which request extras both ads were loaded with. @After closes whichever game was launched last.
 */
package app.dorvavan.pekko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** AndroidLauncher as the game's AdHandler, and the consent that decides its requests. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Play play;
    private AndroidLauncher launcher;

    @After
    public void leave() {
        play.phone.leave();
    }

    private void launch(ConsentStatus stored) {
        // commit() writes synchronously, so the status is in place before the game asks
        // ConsentInformation for it. A null leaves the preference unset, which reads as UNKNOWN.
        if (stored != null) RuntimeEnvironment.getApplication().getSharedPreferences("consent_stand_in",
                Context.MODE_PRIVATE).edit().putString("status", stored.name()).commit();
        play = Play.launch();
        launcher = play.phone.launcher;
    }

    private RewardedVideoAd rewarded() {
        return play.get(launcher, "RVAd");
    }

    private InterstitialAd interstitial() {
        return play.get(launcher, "INAd");
    }

    /** Whether the next requests of both ads ask for non-personalized ads. */
    private boolean nonPersonalized() {
        launcher.loadRVAd();
        launcher.loadINAd();
        // Loads are reported on a later turn of the main looper, so the flags only turn true once
        // the phone has run.
        play.until(() -> launcher.RVAdisLoaded() && launcher.INAdisLoaded());
        AdRequest rewardedRequest = rewarded().getLastRequest(), interstitialRequest = interstitial().getLastRequest();
        // An AdMobAdapter extras bundle is what marks a non-personalized request. Both ads must
        // agree on it, and when present it carries npa = "1".
        boolean npa = rewardedRequest.getNetworkExtrasBundle(AdMobAdapter.class) != null;
        assertEquals(npa, interstitialRequest.getNetworkExtrasBundle(AdMobAdapter.class) != null);
        if (npa) {
            assertEquals("1", rewardedRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
            assertEquals("1", interstitialRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        }
        return npa;
    }

    @Test
    public void adsLoadShowAndRewardOnce() {
        launch(ConsentStatus.NON_PERSONALIZED);
        // Right after launch neither ad has reported a load yet.
        assertFalse(launcher.RVAdisLoaded() || launcher.INAdisLoaded());
        assertTrue(nonPersonalized());

        AdRequest loaded = rewarded().getLastRequest();
        launcher.loadRVAd();
        play.phone.runFor(50);
        assertSame("a loaded ad is not loaded again", loaded, rewarded().getLastRequest());

        launcher.showRVAd();
        launcher.showINAd();
        // Both shows report their close synchronously, so the loaded flags fall, and the single
        // rewarded show leaves exactly one reward to read.
        play.until(() -> !launcher.RVAdisLoaded() && !launcher.INAdisLoaded());
        assertFalse(rewarded().isLoaded() || interstitial().isLoaded());
        assertTrue(launcher.isRevarded());
        assertFalse("each reward is reported once", launcher.isRevarded());

        launcher.showRVAd();
        play.phone.runFor(50);
        assertFalse("an ad that is not loaded shows nothing", launcher.isRevarded());
    }

    @Test
    public void storedPersonalizedConsentAsksForPersonalizedAds() {
        launch(ConsentStatus.PERSONALIZED);
        assertFalse(nonPersonalized());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownConsentAsksTheUserAndTheAnswerDecides() {
        launch(null);
        // With no stored status the launcher shows the consent form. Its positive button is the
        // personalized option and its negative button the non-personalized one.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play.phone.runFor(50);
        assertFalse(nonPersonalized());
        play.phone.leave();

        launch(null);
        // getShownDialogs() accumulates over every launch in this test, so a single entry means
        // the second launch showed no form.
        assertEquals("the answer is kept", 1, ShadowDialog.getShownDialogs().size());
        assertFalse(nonPersonalized());
        play.phone.leave();

        // Clearing the preferences brings the status back to UNKNOWN, so the third launch asks
        // again.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE)
                .edit().clear().commit();
        launch(null);
        form = (AlertDialog) ShadowDialog.getLatestDialog();
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        play.phone.runFor(50);
        assertTrue(nonPersonalized());
    }
}
