// Stand-in for the phone's EGL driver: android-all's EGLContextImpl builds a native GLImpl, which
// does not load on a plain JVM. EGL10.EGL_NO_CONTEXT is one of these.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    /**
     * Always null here, where android-all's returns its GLImpl.
     */
    @Override
    public GL getGL() {
        return null;
    }
}
