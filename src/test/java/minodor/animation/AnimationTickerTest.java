/*
 * Checks the ticker's timing and pausing with a listener that counts ticks in an AtomicInteger,
 * which the ticker can bump from its own thread while the test reads it. After each test the
 * ticker is stopped, so no ticking outlives the test.
 */
package minodor.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class AnimationTickerTest {

    private final AnimationTicker ticker = new AnimationTicker();
    private final AtomicInteger ticks = new AtomicInteger();

    @After
    public void stop() {
        ticker.stopEverything();
    }

    @Test
    public void ticksNoFasterThanRequested() throws Exception {
        ticker.addListener(diffTime -> ticks.incrementAndGet());
        ticker.setRequestedDifference(20);
        long start = System.currentTimeMillis();
        ticker.startTicker();
        Thread.sleep(1000);
        int count = ticks.get();
        long elapsed = System.currentTimeMillis() - start;
        assertTrue("no ticks", count > 0);
        // Allows up to one and a half times the ticks a 20 ms gap would give, e.g. about 75 in
        // 1000 ms, so timing jitter does not fail the test.
        assertTrue(count + " ticks in " + elapsed + " ms", count <= 1.5 * elapsed / 20);
    }

    @Test
    public void stopTickingPausesAndContinueTickingResumes() throws Exception {
        ticker.addListener(diffTime -> ticks.incrementAndGet());
        ticker.startTicker();
        Thread.sleep(200);
        ticker.stopTicking();
        // The wait after stopTicking gives a tick that may already be under way time to end before
        // the paused count is read.
        Thread.sleep(100);
        int paused = ticks.get();
        Thread.sleep(300);
        assertEquals(paused, ticks.get());
        ticker.continueTicking();
        Thread.sleep(300);
        assertTrue("no ticks after continueTicking", ticks.get() > paused);
    }
}
