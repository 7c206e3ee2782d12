/*
 * Calls Platform.Generate thousands of times from a fixed seed and checks the rules its output
 * keeps. It checks where up may fall and where the tutorial puts it, and that the second- and
 * third-row slots keep apart. It also checks that every second-row kind appears, when le or re
 * open, and that crown follows its argument.
 */
package app.dorvavan.pekko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** The rules of Platform.Generate, over seeded draws. */
public class PlatformTest {
    private static final short LENGTH = 124;
    // half-widths of the second- and third-row kinds, as Generate spaces them
    private static final int[] HALF2 = {5, 6, 7, 8, 9, 10, 10, 5, 4}, HALF3 = {6, 4, 4, 7, 2, 9, 9};
    private final Platform p = new Platform();

    @Before
    public void seed() {
        // f_tutorial and platform_last_up are static, so each test sets them rather than inherit
        // another test's values.
        MathUtils.random.setSeed(7);
        Platform.f_tutorial = 0;
        Platform.platform_last_up = LENGTH / 2;
    }

    @Test
    public void jumpSpotKeepsOffTheEndsAndTheTutorialPlacesIt() {
        for (int i = 0; i < 2000; i++) {
            p.Generate(LENGTH, 10, false, true);
            assertTrue(p.up >= 30 && p.up <= LENGTH - 30);
        }
        Platform.f_tutorial = 1;
        p.Generate(LENGTH, 0, false, false);
        // The (short) cast truncates: 0.35 * 124 = 43.4 gives 43, and 0.65 * 124 = 80.6 gives 80.
        assertEquals((short) (0.35 * LENGTH), p.up);
        Platform.f_tutorial = 2;
        p.Generate(LENGTH, 0, false, false);
        assertEquals((short) (0.65 * LENGTH), p.up);
    }

    /**
     * A negative kind marks an empty slot. A filled slot spans left to left + 2 * half. It must
     * keep 5 from both ends and 11 + half from up when up is given, and any two slots need a gap
     * of at least 1. For example, kind 0 (half 5) at left 20 has centre 25 and spans 20..30, so up
     * must be at most 9 or at least 41.
     */
    private static void assertApart(byte[] kinds, short[] lefts, int[] half, int up) {
        for (int i = 0; i < 4; i++) {
            if (kinds[i] < 0) continue;
            int centre = lefts[i] + half[kinds[i]];
            assertTrue(centre - half[kinds[i]] >= 5 && centre + half[kinds[i]] <= LENGTH - 5);
            if (up >= 0) assertTrue(Math.abs(centre - up) >= 11 + half[kinds[i]]);
            for (int j = i + 1; j < 4; j++) {
                if (kinds[j] < 0) continue;
                assertTrue(Math.abs(centre - lefts[j] - half[kinds[j]]) >= 1 + half[kinds[i]] + half[kinds[j]]);
            }
        }
    }

    @Test
    public void slotsNeverOverlapEachOtherOrTheJumpSpot() {
        for (int i = 0; i < 5000; i++) {
            p.Generate(LENGTH, 10, false, false);
            assertApart(p.w2, p.x2, HALF2, p.up);
            // Third-row slots are not checked against up; -1 turns that check off.
            assertApart(p.w3, p.x3, HALF3, -1);
        }
    }

    @Test
    public void everySecondRowKindComesUp() {
        Set<Byte> kinds = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            p.Generate(LENGTH, 10, false, false);
            for (byte kind : p.w2) kinds.add(kind);
        }
        // Kinds 0..8 are the nine indices of HALF2.
        for (byte kind = 0; kind <= 8; kind++) assertTrue("kind " + kind, kinds.contains(kind));
    }

    @Test
    public void edgesOpenFromThreePointsOnTheSideThatElChooses() {
        int open = 0;
        for (int i = 0; i < 2000; i++) {
            boolean el = i % 2 == 0;
            p.Generate(LENGTH, 2, false, el);
            // Below three points neither edge opens.
            assertFalse(p.le || p.re);
            p.Generate(LENGTH, 3, false, el);
            if (p.le || p.re) {
                open++;
                assertTrue(el ? p.le : p.re);
            }
        }
        // The bounds ask only that opening is neither rare nor certain over 2000 three-point
        // draws.
        assertTrue(open > 500 && open < 1500);
    }

    @Test
    public void crownAsAsked() {
        p.Generate(LENGTH, 5, true, false);
        assertTrue(p.crown);
        p.Generate(LENGTH, 5, false, false);
        assertFalse(p.crown);
    }
}
