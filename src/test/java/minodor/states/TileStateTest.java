/*
 * Checks TileState's board: createBoard sets its size, placeMember adds a member to the list at a
 * spot, and spotOpen and getTileMembers turn down spots off the board. The anonymous state and
 * piece implement only what these calls need, and the piece's spotOpen defers to the state.
 */
package minodor.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import minodor.animation.GameDrawingPanel;
import minodor.behaviors.TileMember2D;

public class TileStateTest {

    private final TileState state = new TileState() {
        public void init(GameDrawingPanel panel) {
        }

        public void registerListeners(GameDrawingPanel panel) {
        }

        public BufferedImage drawToImage(BufferedImage bImage, Graphics2D graphics2d) {
            return bImage;
        }

        public void updateState(float millis) {
        }
    };

    /**
     * The piece reports 0,0 and its move methods do nothing, so only the state's methods change
     * the board.
     */
    private final TileMember2D piece = new TileMember2D() {
        public void move(int x, int y, ArrayList<TileMember2D>[][] tiles) {
        }

        public void setPosition(int x, int y, ArrayList<TileMember2D>[][] tiles) {
        }

        public int[] getPosition() {
            return new int[] { 0, 0 };
        }

        public boolean spotOpen(int x, int y, ArrayList<TileMember2D>[][] tiles) {
            return state.spotOpen(x, y, tiles);
        }

        public int getX() {
            return 0;
        }

        public int getY() {
            return 0;
        }
    };

    @Test
    public void membersArePlacedOnOpenSpotsOfTheBoard() {
        state.createBoard(3, 2);
        assertEquals(3, state.getBoardWidth());
        assertEquals(2, state.getBoardHeight());
        // Placing the same member twice at 2,1 puts it in that spot's list twice, since duplicates
        // are kept.
        state.placeMember(2, 1, piece, state.board);
        state.placeMember(2, 1, piece, state.board);
        assertEquals(Arrays.asList(piece, piece), state.getTileMembers(2, 1, state.board));
        assertTrue(state.getTileMembers(1, 1, state.board).isEmpty());
    }

    @Test
    public void spotsOutsideTheBoardAreClosed() {
        state.createBoard(3, 2);
        // x 3 is one past the last column of a 3-wide board and y -1 is before the first row, so
        // both spots are closed, as is any spot when the board is null.
        assertFalse(state.spotOpen(3, 0, state.board));
        assertFalse(state.spotOpen(0, -1, state.board));
        assertFalse(state.spotOpen(0, 0, null));
        // Row 2 is past the last row of a 2-high board, so there is no list and null comes back.
        assertNull(state.getTileMembers(0, 2, state.board));
        // Placing off the board must not throw, and it has no effect that the test checks.
        state.placeMember(3, 0, piece, state.board);
        state.placeMember(-1, 0, piece, state.board);
    }
}
