// Stand-in for the phone's GL thread: a Robolectric shadow of GLSurfaceView. Robolectric never
// gives the view a surface, so this thread does: once the view is laid out, the renderer gets
// onSurfaceCreated, onSurfaceChanged with the view's own size, then a frame about every 16 ms, with
// the events queued for the GL thread run before each, until the activity is destroyed.
package app.dorvavan.pekko.device;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class DeviceGLSurfaceView extends ShadowSurfaceView {
    /**
     * glGetString answers every name with the same version string, where a real GL10 answers each
     * name on its own.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    @RealObject
    private GLSurfaceView view;
    private final Queue<Runnable> events = new ConcurrentLinkedQueue<>();
    private Thread thread;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        // The phone's media player plays the game's Ogg files; Robolectric's asks how long they are.
        // Its looping track slows down at each restart, so they last longer than any run here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        thread = new Thread(() -> run(renderer), "GLThread");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(GLSurfaceView.Renderer renderer) {
        Activity activity = (Activity) view.getContext();
        try {
            while (view.getWidth() == 0) Thread.sleep(5);
            renderer.onSurfaceCreated(GL, null);
            renderer.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
            while (!activity.isDestroyed()) {
                for (Runnable event; (event = events.poll()) != null; ) event.run();
                renderer.onDrawFrame(GL);
                Thread.sleep(16);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits until the GL thread has run its last frame: the one after the activity is destroyed. */
    public void join() throws InterruptedException {
        thread.join();
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
    }

    /**
     * Ignored here, so frames keep coming about every 16 ms; a real GLSurfaceView in
     * RENDERMODE_WHEN_DIRTY draws only on requestRender.
     */
    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }

    /**
     * Does nothing here, so frames go on while paused, where a real GLSurfaceView holds its GL
     * thread until onResume.
     */
    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }
}
