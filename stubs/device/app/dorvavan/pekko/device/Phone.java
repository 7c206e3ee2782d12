// Stand-in for the phone around the app: it starts AndroidLauncher as Android does, keeps
// Android's main thread running the work posted to it while the game runs, puts a finger on the
// game's view, and leaves the app as a user does.
package app.dorvavan.pekko.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dorvavan.pekko.AndroidLauncher;

public class Phone {
    private final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;

    private Phone(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        launcher = controller.get();
    }

    public static Phone start() {
        return new Phone(Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().visible());
    }

    /** Runs Android's main thread until the condition holds; fails after timeoutMillis. */
    public void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            runFor(10);
        }
    }

    public void runFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits until the game has rendered n more frames. */
    public void frames(int n) {
        long target = Gdx.graphics.getFrameId() + n;
        waitUntil(() -> Gdx.graphics.getFrameId() >= target, 10000);
    }

    /** One finger event on the game's view, in its raw coordinates (y runs down). */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ((AndroidGraphics) launcher.getGraphics()).getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Finger down, held for a few frames, then up. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(3);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    /**
     * Leaves the app as a user does: back, then Android pauses, stops and destroys it; returns once
     * the GL thread has run the game's dispose().
     */
    public void leave() {
        launcher.finish();
        controller.pause().stop().destroy();
        try {
            ((DeviceGLSurfaceView) Shadow.extract(((AndroidGraphics) launcher.getGraphics()).getView())).join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
