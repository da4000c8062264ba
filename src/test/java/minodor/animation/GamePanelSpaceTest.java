/*
 * Checks how GamePanelSpace and GamePanelFrame put panels into windows. A contained panel gets a
 * visible frame with the given title and is ticked, a frame holds one panel at a time, and a panel
 * without a window gets no tick from tickOnce.
 */
package minodor.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class GamePanelSpaceTest {

    @Test
    public void containedGamePanelOpensAWindowWhosePanelIsTicked() {
        GamePanelSpace space = new GamePanelSpace();
        RecordingState state = new RecordingState();
        GamePanelFrame frame = space.createContainedGamePanel(300, 200, "Game", state);
        try {
            assertTrue(frame.isVisible());
            assertEquals("Game", frame.getTitle());
            assertSame(frame, SwingUtilities.getWindowAncestor(frame.getPanel()));
            assertTrue(state.isAttached());
            space.tickOnce();
            // This first tickOnce hands updateState 0.0 ms.
            assertEquals(Arrays.asList("init", "registerListeners", "update 0.0"), state.calls);
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void setPanelReplacesTheFramesPanel() {
        GamePanelFrame frame = new GamePanelFrame("Game");
        GameDrawingPanel first = new GameDrawingPanel(100, 100);
        GameDrawingPanel second = new GameDrawingPanel(100, 100);
        frame.setPanel(first);
        frame.setPanel(second);
        assertSame(second, frame.getPanel());
        // Replacing the panel takes the old one out of the content pane, which is left with one
        // component.
        assertNull(first.getParent());
        assertEquals(1, frame.getContentPane().getComponentCount());
        frame.dispose();
    }

    @Test
    public void panelThatIsNotShowingGetsNoTick() {
        GamePanelSpace space = new GamePanelSpace();
        RecordingState state = new RecordingState();
        // createGamePanel attaches the state, so init and registerListeners run, but with no frame
        // the panel is not showing and tickOnce skips it.
        space.createGamePanel(100, 100, state);
        space.tickOnce();
        assertEquals(Arrays.asList("init", "registerListeners"), state.calls);
    }
}
