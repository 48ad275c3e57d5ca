/*
 * Polls a condition for the Robolectric tests, running queued main-looper tasks before each check
 * so that results posted from other threads are seen.
 */
package it.dralefen.formula.telemetry.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads (network, UDP) while running the main looper's tasks. */
final class TestSupport {

    private TestSupport() {
    }

    /** Up to 15 s of real time (Robolectric's clock stands still between tasks). */
    static void awaitMain(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // 750 tries 20 ms apart give the 15 s; the failing assertion names what was awaited.
        for (int i = 0; i < 750 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
            if (!ok) Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, ok);
    }
}
