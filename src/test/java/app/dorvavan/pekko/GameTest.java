/*
 * Plays the game through raw touches and Play's helpers, and checks Pekko's fields after each
 * step. A best score stored through launchWithBest skips the tutorial, so startGame() then leaves
 * sost2 at 1. A plain launch() plays the tutorial, so sost2 is 2. Each test picks the launch for
 * the branch it needs. @After closes the game unless the test has already done so and cleared
 * play.
 */
package app.dorvavan.pekko;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static app.dorvavan.pekko.Play.AWAY;
import static app.dorvavan.pekko.Play.K;
import static app.dorvavan.pekko.Play.LENGTH;
import static app.dorvavan.pekko.Play.SOUND_BUTTON;
import static app.dorvavan.pekko.Play.WH;
import static app.dorvavan.pekko.Play.WLP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game's jobs, played on the stand-in phone. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Play play;

    @After
    public void leave() {
        if (play != null) play.phone.leave();
    }

    @Test
    public void launchLoadsTheGameAndSlidesInTheMenu() {
        play = Play.launch();
        // 390 is the width of the fon texture once it is loaded.
        assertEquals(390, play.<Texture>get("fon").getWidth());
        assertTrue(play.<Music>get("mymusic").isPlaying());
        assertEquals(K, play.num("k"), 0);
        assertEquals(0, play.num("Y1"), 0);
    }

    @Test
    public void soundButtonTogglesOnReleaseAndSlidingOffCancels() {
        play = Play.launchWithBest(5);
        // The flag is still true after ACTION_DOWN because the toggle waits for the release.
        // frames(3) lets the game read each event.
        play.phone.touch(ACTION_DOWN, SOUND_BUTTON[0], SOUND_BUTTON[1]);
        play.phone.frames(3);
        assertTrue(play.flag("sound"));
        play.phone.touch(ACTION_UP, SOUND_BUTTON[0], SOUND_BUTTON[1]);
        play.phone.frames(3);
        assertFalse(play.flag("sound"));
        assertFalse("the music stops", play.<Music>get("mymusic").isPlaying());

        play.phone.touch(ACTION_DOWN, SOUND_BUTTON[0], SOUND_BUTTON[1]);
        play.phone.frames(3);
        // Moving off the button before the release cancels the press, so the flag keeps its value.
        play.phone.touch(ACTION_MOVE, AWAY[0], AWAY[1]);
        play.phone.frames(3);
        play.phone.touch(ACTION_UP, AWAY[0], AWAY[1]);
        play.phone.frames(3);
        assertFalse(play.flag("sound"));

        // startGame() taps START, not the sound button, so sound stays off until the tap below.
        play.startGame();
        play.tap(SOUND_BUTTON);
        assertTrue(play.flag("sound"));
        assertTrue(play.<Music>get("mymusic").isPlaying());
        assertTrue("the button is no tap on the game", play.flag("gg_ok"));
    }

    @Test
    public void tappingTheIdlePlayerWakesThemUp() {
        play = Play.launch();
        // Game y runs up from the bottom and screen y down from the top. WH minus gg_y plus 10
        // texels (60 px) gives the screen row: gg_y 300 gives 1920 - 360 = 1560.
        float y = WH - (play.num("gg_y") + 10 * K);
        play.phone.touch(ACTION_DOWN, WLP, y);
        play.until(() -> play.is("gg_an", 6));
        play.phone.touch(ACTION_UP, WLP, y);
    }

    @Test
    public void startGeneratesThreePlatformsAndThePlayerLandsOnTheFirst() {
        play = Play.launchWithBest(5);
        play.startGame();
        for (int i = 0; i < 3; i++) {
            // With LENGTH 124, every up lies in 30..94, the same range PlatformTest checks.
            assertTrue(play.platform(i).up >= 30 && play.platform(i).up <= LENGTH - 30);
        }
        assertTrue(play.is("sost2", 1));
        assertTrue(play.is("point", 0));
    }

    @Test
    public void jumpOverTheSpotScoresAndShiftsThePlatforms() {
        play = Play.launchWithBest(5);
        play.startGame();
        // Each scored jump moves the platforms down one place, so the third platform's up becomes
        // the second's.
        short next = play.platform(2).up;
        play.jump();
        assertEquals(1, (int) play.get("point"));
        assertEquals(next, play.platform(1).up);
    }

    @Test
    public void closedSideBouncesAndAnyOtherTapFalls() {
        play = Play.launchWithBest(5);
        play.startGame();
        // With re false there is no open edge on the side that gg_aa true faces, as atOpenEdge()
        // pairs them.
        assertFalse(play.platform(1).re);
        play.until(() -> !play.flag("gg_aa"));
        assertTrue(play.flag("gg_ok"));
        // The player turned without passing 540 + (62 - 8.5) * 6 = 861 px, inside the platform's
        // right end.
        assertTrue(play.num("gg_x") <= WLP + (LENGTH / 2f - 8.5f) * K);
        play.fall();
        assertFalse(play.flag("gg_ok"));
    }

    @Test
    public void tapAtAnOpenEdgeTurnsAndRunningOffItFalls() {
        // A best of 500 keeps records out of the way. Edges open only from three points, so the
        // loop jumps until the score is 3 and the middle platform has le or re set.
        play = Play.launchWithBest(500);
        play.startGame();
        while (play.num("point") < 3 || !(play.platform(1).le || play.platform(1).re)) play.jump();
        play.until(play::atOpenEdge);
        boolean facing = play.flag("gg_aa");
        // The press flips gg_aa while gg_ok stays true, so it turned the player instead of
        // dropping them.
        play.pressWhen(() -> true, () -> play.flag("gg_aa") != facing);
        assertTrue(play.flag("gg_ok"));
        play.until(() -> !play.flag("gg_ok"));
        float x = play.num("gg_x");
        // Past (62 + 4) * 6 = 396 px from the centre, the player is beyond the platform's
        // half-length, so they ran off it.
        assertTrue(Math.abs(x - WLP) > (LENGTH / 2f + 4) * K);
    }

    @Test
    public void tutorialHoldsThePlayerOverTheSpotUntilTwoPoints() {
        play = Play.launch();
        play.startGame();
        assertTrue(play.is("sost2", 2));
        // menu_t at 0 with the player over the spot is when the tutorial starts reading taps.
        play.until(() -> play.overJumpSpot() && play.num("menu_t") == 0);
        play.phone.runFor(300);
        assertTrue("the player waits for the tap", play.overJumpSpot() && play.flag("gg_ok"));
        play.jump();
        // The second tutorial jump comes once menu_ly is 1. After it sost2 turns 1, the value play
        // has after startGame() with a best score.
        play.until(() -> play.num("menu_ly") == 1);
        play.jump();
        play.until(() -> play.is("sost2", 1));
    }

    @Test
    public void jumpThatBeatsTheBestScoreShowsNewRecord() {
        // With a best of 2, the second jump ties the record and the third beats it.
        play = Play.launchWithBest(2);
        play.startGame();
        play.jump();
        play.jump();
        // After the tie the next platform carries a crown and newrec_w is still 0. Beating the
        // record sets newrec_w, and the platform after it has no crown.
        assertTrue(play.platform(1).crown);
        assertTrue(play.is("newrec_w", 0));
        play.jump();
        assertNotEquals(0, play.num("newrec_w"), 0);
        assertFalse(play.platform(1).crown);
    }

    @Test
    public void fallEndsTheGameAndTheMenuShowsLastAndBestScore() {
        play = Play.launchWithBest(5);
        play.startGame();
        play.jump();
        play.fall();
        play.until(play::inMenu);
        assertTrue(play.is("last_point", 1));
        assertTrue(play.is("last_bs_point", 5));
    }

    @Test
    public void soundAndBestScoreAreSavedOnPauseAndReadAtLaunch() {
        play = Play.launchWithBest(1);
        play.startGame();
        play.jump();
        play.jump();
        play.fall();
        play.until(play::inMenu);
        play.tap(SOUND_BUTTON);
        // The values are read right after leave(), so they were written to Saves_Pekko on the way
        // out.
        play.phone.leave();
        // Two jumps beat the stored best of 1, so bs_point is 2.
        assertEquals(2, Play.saves().getInt("bs_point", 0));
        assertFalse(Play.saves().getBoolean("sound", true));

        play = Play.launch();
        assertTrue(play.is("bs_point", 2));
        assertFalse(play.flag("sound"));
        assertFalse(play.<Music>get("mymusic").isPlaying());
    }

    @Test
    public void cloudsAndBirdsDriftAndABalloonIsOnItsWay() {
        play = Play.launch();
        // The same Array objects are read again after the run, so their first elements' x show the
        // drift.
        Array<Cloud> clouds = play.get("CA");
        Array<Bird> birds = play.get("BA");
        assertTrue(clouds.size >= 2 && birds.size >= 1);
        float cloud = clouds.get(0).x, bird = birds.get(0).x;
        play.phone.runFor(300);
        assertTrue(clouds.get(0).x > cloud);
        assertNotEquals(bird, birds.get(0).x, 0);
        // -15 * K = -90 puts the balloon left of the screen, with a positive spawn timer.
        assertEquals(-15 * K, play.num("balloon_x"), 0);
        assertTrue(play.num("balloon_time_spawn") > 0);
    }

    @Test
    public void leavingDestroysTheRewardedAdAndFreesTheGame() {
        play = Play.launch();
        RewardedVideoAd ad = play.get(play.phone.launcher, "RVAd");
        // The MediaPlayer inside libGDX's Music is read through its player field, so its
        // Robolectric shadow can report the state after leaving.
        MediaPlayer music = play.get(play.<Music>get("mymusic"), "player");
        play.phone.leave();
        // Cleared so that @After does not leave a second time.
        play = null;
        assertTrue(ad.isDestroyed());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }
}
