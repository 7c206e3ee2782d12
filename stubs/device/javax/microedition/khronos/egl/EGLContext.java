// Stand-in for the phone's EGL driver: android-all's EGLContext reaches the native EGLImpl, which
// does not load on a plain JVM (Robolectric leaves javax.* to the JVM). It stands ahead of
// android-all on the test class path and answers with one OpenGL ES 2.0 config; every other call
// succeeds and does nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                // Reports one config whatever attributes are asked, where a real EGL counts the
                // matching configs and may report none.
                if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
