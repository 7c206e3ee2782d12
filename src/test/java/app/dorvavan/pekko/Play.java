/*
 * Wraps a launched game and its phone so tests can act as a user through touches at fixed screen
 * points. Tests observe Pekko only by reading its private fields through reflection. The
 * constructor and the helpers block on waitUntil, with a limit of 20000, until the game reaches
 * the state they need, so helpers chain without extra waits. Touch x matches gg_x directly, while
 * a touch y is WH minus the game height.
 */
package app.dorvavan.pekko;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.dorvavan.pekko.device.Phone;

/**
 * A game on the stand-in phone, played as a user does, with Pekko's state read (never set) by
 * reflection. Coordinates are raw screen pixels of the 1080x1920 phone, where k = 6.
 */
class Play {
    static final int K = 6, WH = 1920, WLP = 540, LENGTH = 124;
    /**
     * The points are screen pixels with y from the top. The sound button sits at (60, 1860) and
     * START at (540, 1680). CONTINUE and REFUSE lie 168 px either side of the centre at y 1134,
     * and AWAY is the screen centre.
     */
    static final float[] SOUND_BUTTON = {60, WH - 60}, START = {WLP, WH - 240}, AWAY = {WLP, WH / 2f},
            CONTINUE = {372, WH - 786}, REFUSE = {708, WH - 786};

    final Phone phone;
    final Pekko game;

    private Play(Phone phone) {
        this.phone = phone;
        game = (Pekko) phone.launcher.getApplicationListener();
        // Every Play returns only once the menu has slid in, so tests can act at once.
        until(this::inMenu);
    }

    /** The idle menu, slid in. */
    boolean inMenu() {
        return is("sost1", 1) && is("sost2", 2);
    }

    /** Launches the app; the saves of an earlier session come first. */
    static Play launch() {
        return new Play(Phone.start());
    }

    static SharedPreferences saves() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Saves_Pekko", Context.MODE_PRIVATE);
    }

    static Play launchWithBest(int best) {
        saves().edit().putInt("bs_point", best).commit();
        return launch();
    }

    @SuppressWarnings("unchecked")
    <T> T get(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's own class, not its superclasses. Any
            // reflection failure becomes an AssertionError that fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    <T> T get(String name) {
        return get(game, name);
    }

    float num(String name) {
        // Reading through Number lets int, short, byte and float fields all come back as float.
        // is() then compares exactly, which holds for the small integers tests pass.
        return this.<Number>get(name).floatValue();
    }

    boolean is(String name, int value) {
        return num(name) == value;
    }

    boolean flag(String name) {
        return this.<Boolean>get(name);
    }

    Platform platform(int i) {
        return this.<Platform[]>get("p")[i];
    }

    void until(BooleanSupplier condition) {
        // Fails the test when the condition has not held within 20000.
        phone.waitUntil(condition, 20000);
    }

    void tap(float[] at) {
        phone.tap(at[0], at[1]);
    }

    /** From the idle menu, taps start and waits until play (or the tutorial) begins. */
    void startGame() {
        tap(START);
        until(() -> is("sost1", 2) && flag("gg_ok") && num("gg_yy") == 0);
    }

    float spot() {
        // The left end is 540 - 124 * 6 / 2 = 168, and each unit of up adds 6 px, so up 62 gives
        // 540.
        return WLP - LENGTH * K / 2f + platform(1).up * K;
    }

    boolean overJumpSpot() {
        // Within 36 px, six texels, of spot().
        return Math.abs(num("gg_x") - spot()) < K * 6;
    }

    /** Whether the running player is within 5 texels of an open edge that they face. */
    boolean atOpenEdge() {
        float x = num("gg_x");
        // gg_aa true is checked against re and x past 540 + 57 * 6 = 882; false is checked against
        // le and x below 198.
        return flag("gg_aa") ? platform(1).re && x > WLP + (LENGTH / 2f - 5) * K
                : platform(1).le && x < WLP - (LENGTH / 2f - 5) * K;
    }

    /** Holds a finger down from the moment the condition holds until the game reacts. */
    void pressWhen(BooleanSupplier when, BooleanSupplier reacted) {
        until(when);
        phone.touch(MotionEvent.ACTION_DOWN, AWAY[0], AWAY[1]);
        until(reacted);
        phone.touch(MotionEvent.ACTION_UP, AWAY[0], AWAY[1]);
        // Two frames let the game read the release before the next helper looks at its state.
        phone.frames(2);
    }

    /** Scores one point, turning at open edges on the way to the jump spot. */
    void jump() {
        int point = get("point");
        // This loops because a turn at an open edge scores nothing, so each pass either scores
        // from the spot or flips the facing. In the wait, < binds before ==, so outside the
        // tutorial the player must face the spot: gg_aa true while left of it. && binds before ||,
        // so reaching an open edge ends the wait on its own.
        while (!is("point", point + 1)) {
            // The tutorial reads taps only once its hint is fully shown over the spot; in play the
            // tap comes before the spot's middle, so the player is still over it when it is read.
            until(() -> overJumpSpot() && (is("sost2", 2) ? num("menu_t") == 0 : flag("gg_aa") == num("gg_x") < spot())
                    || atOpenEdge());
            if (overJumpSpot()) pressWhen(() -> true, () -> is("point", point + 1));
            else {
                boolean facing = flag("gg_aa");
                pressWhen(() -> true, () -> flag("gg_aa") != facing);
            }
        }
        // Returns only when gg_ok, gg_yy 0 and platform_t 1 hold together, so the next helper
        // starts from the same settled state.
        until(() -> flag("gg_ok") && num("gg_yy") == 0 && num("platform_t") == 1);
    }

    /**
     * Taps well away from the jump spot (the player may reach it before the tap is read) and the
     * edges: the player hops off and falls (unless they ran off an edge).
     */
    void fall() {
        // && binds before ||. The wait ends if the player is already off, or if they are more than
        // 108 px from the spot and within 186 px (a quarter of the platform) of the centre.
        until(() -> !flag("gg_ok") || Math.abs(num("gg_x") - spot()) > K * 18 && Math.abs(num("gg_x") - WLP) < LENGTH * K / 4f);
        // No tap is sent when the player is already off.
        if (flag("gg_ok")) pressWhen(() -> true, () -> !flag("gg_ok"));
    }
}
