// Stand-in for the phone's GPU: a Robolectric shadow of GLES20. Robolectric turns GLES20's native
// calls into no-ops; this answers what libGDX's Texture and ShaderProgram need to build SpriteBatch's
// shader: no extensions, shader and program ids, and compile and link success. Nothing is drawn.
package app.dorvavan.pekko.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class DeviceGLES20 {
    private static int lastId;

    @Implementation
    protected static String glGetString(int name) {
        // Every name gets the same empty string here, where a real driver answers each name with
        // its own string.
        return "";
    }

    @Implementation
    protected static synchronized int glCreateShader(int type) {
        return ++lastId;
    }

    @Implementation
    protected static synchronized int glCreateProgram() {
        return ++lastId;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Only GL_COMPILE_STATUS reports true; every other pname, such as the info log length,
        // reports 0 here, unlike a real driver.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }
}
