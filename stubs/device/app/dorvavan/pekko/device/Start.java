// The start: Android's part and no more. It starts AndroidLauncher under Robolectric as Android
// does, lets the game run on the stand-in phone for -Dseconds (5 by default), then leaves it as a
// user does. The Android log, libGDX's lines among it, goes to the console.
package app.dorvavan.pekko.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Phone phone = Phone.start();
        phone.runFor(Long.getLong("seconds", 5) * 1000);
        phone.leave();
    }
}
