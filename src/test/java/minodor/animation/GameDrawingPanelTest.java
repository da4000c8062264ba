/*
 * Drives GameDrawingPanel through animationTick, its notify methods and dispatched AWT events,
 * then reads back what the states recorded and what shows on screen. RecordingState logs each call
 * made on it, and the shared heard list logs the listeners the tests add themselves, so a test can
 * compare the exact order of calls. Tests that need a screen open a frame through GamePanelSpace
 * and dispose it in finally; printed captures System.out to check the panel's messages.
 */
package minodor.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import minodor.inputlisteners.KeyDownListener;

public class GameDrawingPanelTest {

    private final List<String> heard = new ArrayList<>();

    @Test
    public void tickUpdatesTheStateAndShowsItsDrawingOnAWhiteBuffer() throws Exception {
        GamePanelSpace space = new GamePanelSpace();
        RecordingState state = new RecordingState();
        GamePanelFrame frame = space.createContainedGamePanel(200, 100, "Draw", state);
        try {
            Robot robot = new Robot();
            robot.waitForIdle();
            GameDrawingPanel panel = frame.getPanel();
            panel.animationTick(35);
            panel.animationTick(35);
            // Attaching the state while the frame is made gives init and registerListeners; then
            // each tick hands its 35 ms to updateState.
            assertEquals(Arrays.asList("init", "registerListeners", "update 35.0", "update 35.0"), state.calls);
            // The second tick clears the first square before the state draws the next one.
            Point origin = panel.getLocationOnScreen();
            // Pixel 5,5 lies in the first square at x 0 to 9 and pixel 55,5 in the second at x 50
            // to 59.
            assertEquals(Color.white, robot.getPixelColor(origin.x + 5, origin.y + 5));
            assertEquals(Color.black, robot.getPixelColor(origin.x + 55, origin.y + 5));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void tickWithoutStateSaysSo() {
        GamePanelSpace space = new GamePanelSpace();
        GamePanelFrame frame = space.createContainedGamePanel(100, 100, "Empty");
        try {
            // A panel made without a state prints this message on a tick, and the captured output
            // is searched for it.
            assertTrue(printed(space::tickOnce).contains("No active state!"));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void changeStateDetachesTheOldStateAndClearsItsKeyAndMouseListeners() {
        RecordingState first = new RecordingState();
        RecordingState second = new RecordingState();
        GameDrawingPanel panel = new GameDrawingPanel(100, 100, first);
        panel.addKeyUpListener(e -> heard.add("keyUp"));
        panel.addMouseDownListener((x, y, e) -> heard.add("mouseDown"));
        panel.addMouseUpListener((x, y, e) -> heard.add("mouseUp"));
        panel.addMouseMovedListener((x, y) -> heard.add("mouseMoved"));

        // After the swap the key up, mouse down and mouse up listeners added above no longer fire.
        // Of the listeners added by the test only the mouse-moved one still does, and the one
        // key-down listener left is the second state's.
        panel.changeState(second);
        assertFalse(first.isAttached());
        assertTrue(second.isAttached());
        // Null events are enough because none of the listeners here reads its event.
        panel.notifyKeyDownListeners(null);
        panel.notifyKeyUpListeners(null);
        panel.notifyMouseDownListeners(1, 1, null);
        panel.notifyMouseUpListeners(1, 1, null);
        panel.notifyMouseMovedListeners(1, 1);
        assertEquals(Arrays.asList("init", "registerListeners"), first.calls);
        assertEquals(Arrays.asList("init", "registerListeners", "keyDown"), second.calls);
        assertEquals(Arrays.asList("mouseMoved"), heard);
    }

    @Test
    public void aTickKeepsTheStateItReadWhileChangeStateSwapsIt() throws Exception {
        // Four latches fix the interleaving: the tick thread waits inside the first state's
        // updateState and the swap thread waits inside the second state's init. They are released
        // one at a time, so the tick ends while the swap is still half done.
        CountDownLatch inUpdate = new CountDownLatch(1);
        CountDownLatch inInit = new CountDownLatch(1);
        CountDownLatch tickGoesOn = new CountDownLatch(1);
        CountDownLatch initGoesOn = new CountDownLatch(1);
        RecordingState first = new RecordingState() {
            @Override
            public void updateState(float millis) {
                inUpdate.countDown();
                await(tickGoesOn);
            }
        };
        RecordingState second = new RecordingState() {
            @Override
            public void init(GameDrawingPanel panel) {
                inInit.countDown();
                await(initGoesOn);
            }
        };
        GamePanelFrame frame = new GamePanelSpace().createContainedGamePanel(100, 100, "Swap", first);
        try {
            GameDrawingPanel panel = frame.getPanel();
            FutureTask<Void> tick = new FutureTask<>(() -> panel.animationTick(20), null);
            new Thread(tick).start();
            inUpdate.await();
            // The swap has detached the first state and waits in the second one's init.
            Thread swap = new Thread(() -> panel.changeState(second));
            swap.start();
            inInit.await();
            tickGoesOn.countDown();
            // Fails the test if the tick throws or has not ended within 5 seconds while the swap
            // is stuck in init.
            tick.get(5, TimeUnit.SECONDS);
            initGoesOn.countDown();
            swap.join();
            // Once both threads are done, the second state must be the attached one.
            assertTrue(second.isAttached());
        } finally {
            frame.dispose();
        }
    }

    /**
     * Waits at most 5 seconds, then goes on, so a missed countDown cannot hang the test. An
     * interrupt is rethrown unchecked because the overriding state methods that call this declare
     * no checked exceptions.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void keyAndMouseEventsOnThePanelReachItsListeners() {
        GameDrawingPanel panel = new GameDrawingPanel(100, 100);
        KeyDownListener down = e -> heard.add("down " + e.getKeyCode());
        panel.addKeyDownListener(down);
        panel.addKeyUpListener(e -> heard.add("up " + e.getKeyCode()));
        panel.addMouseDownListener((x, y, e) -> heard.add("pressed " + x + "," + y));
        panel.addMouseUpListener((x, y, e) -> heard.add("released " + x + "," + y));
        // The listener info must count exactly the one mouse-up listener added just above.
        assertTrue(printed(panel::printListenerInfo).contains("There are 1 MouseUpListeners"));

        // Key events go straight to the panel's first KeyListener, which feeds the key listeners
        // added above. Mouse events go through dispatchEvent, and a press at 12,34 reaches the
        // mouse-down listener with those coordinates.
        panel.getKeyListeners()[0].keyPressed(key(KeyEvent.KEY_PRESSED, panel));
        panel.getKeyListeners()[0].keyReleased(key(KeyEvent.KEY_RELEASED, panel));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 12, 34, 1, false));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 56, 78, 1, false));
        // 37 is the key code of KeyEvent.VK_LEFT, which key puts in every event.
        assertEquals(Arrays.asList("down 37", "up 37", "pressed 12,34", "released 56,78"), heard);

        // With the down listener removed, a further press adds nothing, so heard stays at four
        // entries.
        panel.removeKeyDownListener(down);
        panel.getKeyListeners()[0].keyPressed(key(KeyEvent.KEY_PRESSED, panel));
        assertEquals(4, heard.size());
    }

    private static KeyEvent key(int id, GameDrawingPanel panel) {
        return new KeyEvent(panel, id, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
    }

    /**
     * Swaps System.out for a byte buffer while action runs and restores it in finally, even if
     * action throws, then returns what was printed.
     */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
