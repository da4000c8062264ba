/*
 * Checks GameLevel's update on TestBlocks. A tick moves each object by its velocity, plus gravity
 * where gravity is on, scaled by the elapsed time, unless a predicted collision or an overlap at
 * the end stops the move. It also calls each object's update and respond hooks, and draw switches
 * between images alone and debug paths.
 */
package minodor.platformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

import minodor.matrix.Vector2D;

public class GameLevelTest {

	private final GameLevel level = new GameLevel();

	/**
	 * Makes a TestBlock and adds it to the shared level.
	 */
	private TestBlock add(int x, int y, int width, int height, boolean gravity) {
		TestBlock block = new TestBlock(x, y, width, height, gravity);
		level.addObject(block);
		return block;
	}

	@Test
	public void stepIsVelocityPlusGravityScaledByMillisOverTwenty() {
		level.setGravity(new Vector2D(0, 2));
		TestBlock falling = add(0, 0, 10, 10, true);
		TestBlock floating = add(100, 0, 10, 10, false);
		falling.setVelocity(3, 2);
		floating.setVelocity(3, 2);
		// 40 ms is twice the 20 ms base. The falling block moves (3+0, 2+2) times 2 = 6,8, and the
		// floating one only its velocity, 3,2 times 2, from 100,0 to 106,4.
		level.update(40);
		assertEquals(new Point(6, 8), falling.getCurrentBoundingBox().getLocation());
		assertEquals(new Point(106, 4), floating.getCurrentBoundingBox().getLocation());
		assertEquals(1, falling.updates);
		assertEquals(1, falling.responds);
	}

	@Test
	public void predictedCollisionsBlockMovesAndOnlyALandingCallsStopUp() {
		level.setGravity(new Vector2D(0, 5));
		TestBlock lander = add(0, 0, 10, 10, true);
		add(0, 12, 100, 10, false);
		TestBlock riser = add(50, -20, 10, 10, false);
		riser.setVelocity(0, -5);
		add(50, -32, 10, 10, false);
		TestBlock walker = add(80, 0, 10, 10, false);
		walker.setVelocity(5, 0);
		add(92, 0, 10, 10, false);
		// The lander's bottom is at 10 and the floor starts at 12, so a drop of 5 meets the floor
		// but a drop of 1 does not.
		assertTrue(level.willCollideY(lander, new Vector2D(0, 5)));
		assertFalse(level.willCollideY(lander, new Vector2D(0, 1)));
		assertTrue(level.willCollideX(walker, new Vector2D(5, 0)));
		// Each blocked mover stays where it was. Only the lander, blocked moving down, gets
		// stopUp; the riser, blocked from above, does not.
		level.update(20);
		assertEquals(new Point(0, 0), lander.getCurrentBoundingBox().getLocation());
		assertEquals(1, lander.stopUps);
		assertEquals(new Point(50, -20), riser.getCurrentBoundingBox().getLocation());
		assertEquals(0, riser.stopUps);
		assertEquals(new Point(80, 0), walker.getCurrentBoundingBox().getLocation());
	}

	@Test
	public void moveThatEndsOverlappingIsUndone() {
		level.setGravity(new Vector2D(0, 0));
		TestBlock mover = add(0, 0, 10, 10, false);
		mover.setVelocity(5, 5);
		// Neither axis alone meets it; the diagonal move lands on it.
		add(10, 10, 3, 3, false);
		// The 10 x 10 mover moved to 5,5 would cover 5 to 14 and meet the 3 x 3 block at 10 to 12,
		// so it goes back to 0,0.
		level.update(20);
		assertEquals(new Point(0, 0), mover.getCurrentBoundingBox().getLocation());
	}

	@Test
	public void drawShowsImagesAndPathsOnlyWhileDebugging() {
		TestBlock block = add(20, 20, 10, 10, false);
		block.setVelocity(0, 30);
		level.setDebugging(false);
		// A null Graphics2D is passed, and the drawing is read from the returned image.
		BufferedImage plain = level.draw(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), null);
		// Without debugging only the block's red image shows; 20,50 lies along its downward path
		// of 30 and stays black.
		assertEquals(Color.red.getRGB(), plain.getRGB(21, 21));
		assertEquals(Color.black.getRGB(), plain.getRGB(20, 50));

		level.setDebugging(true);
		BufferedImage debug = level.draw(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), null);
		// With debugging on, the test expects blue over the block at 21,21 and red on its path at
		// 20,50.
		assertEquals(Color.blue.getRGB(), debug.getRGB(21, 21));
		assertEquals(Color.red.getRGB(), debug.getRGB(20, 50));
	}
}
