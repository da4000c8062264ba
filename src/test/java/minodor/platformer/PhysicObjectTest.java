/*
 * Checks PhysicObject's direction flags and the impulses they add, its predicted path boxes and
 * its collision tests, on TestBlocks of known size.
 */
package minodor.platformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.Test;

public class PhysicObjectTest {

	@Test
	public void startAddsItsImpulseOnceUntilTheMatchingStop() {
		TestBlock block = new TestBlock(0, 0, 10, 10, true);
		// A second start in the same direction adds nothing, so the velocity stays 5 rather than
		// 10.
		block.startRight();
		block.startRight();
		assertEquals(5, block.getXVel());
		block.stopRight();
		assertFalse(block.isRight());
		block.startLeft();
		assertEquals(-5, block.getXVel());
		// Up's impulse is -10, twice a sideways one, and after stopUp a startDown leaves 5.
		block.startUp();
		block.startUp();
		assertEquals(-10, block.getYVel());
		block.stopUp();
		block.startDown();
		assertEquals(5, block.getYVel());
		assertTrue(block.isDown() && block.isLeft() && !block.isUp());
	}

	@Test
	public void releasingOneOfTwoHeldDirectionsKeepsTheOther() {
		TestBlock block = new TestBlock(0, 0, 10, 10, true);
		block.startLeft();
		block.startRight();
		// Releasing right while left is still held leaves left's -5 rather than zero, and the same
		// holds the other way round.
		block.stopRight();
		assertEquals(-5, block.getXVel());
		block.startRight();
		block.stopLeft();
		assertEquals(5, block.getXVel());
	}

	@Test
	public void predictedPathsFollowPositionAndVelocity() {
		TestBlock block = new TestBlock(0, 0, 32, 32, true);
		block.setPosition(4, 15);
		// setPosition and translate put the box at 10,20; setVelocity and addVelocity make the
		// velocity 3,4.
		block.translate(6, 5);
		block.setVelocity(1, 4);
		block.addVelocity(2, 0);
		assertEquals(new Rectangle(10, 20, 32, 32), block.getCurrentBoundingBox());
		// The X path is inset one pixel a side.
		assertEquals(new Rectangle(14, 21, 30, 30), block.getPredictedPathX());
		// Unlike the X path, where 10+3+1 = 14, 20+1 = 21 and 32-2 = 30, the Y path is the
		// full-size box moved by the Y velocity only: 20+4 = 24.
		assertEquals(new Rectangle(10, 24, 32, 32), block.getPredictedPathY());
	}

	@Test
	public void collisionChecksCompareBoxesAndPaths() {
		TestBlock left = new TestBlock(0, 0, 10, 10, true);
		TestBlock right = new TestBlock(15, 0, 10, 10, true);
		TestBlock below = new TestBlock(0, 15, 10, 10, true);
		assertFalse(left.checkCollisionNormally(right));
		assertFalse(left.checkPredictedCollisionX(right));
		// With the one-pixel inset, an X move of 6 gives a path from 7 up to 15, just short of the
		// right block at 15, while a move of 8 reaches 17. Y paths are not inset, so a drop of 5
		// ends at 15 and a drop of 6 goes past it.
		assertFalse(left.checkCreatedPredictedCollisionX(right, 6));
		assertTrue(left.checkCreatedPredictedCollisionX(right, 8));
		assertFalse(left.checkCreatedPredictedCollisionY(below, 5));
		assertTrue(left.checkCreatedPredictedCollisionY(below, 6));
		left.setVelocity(0, 6);
		assertTrue(left.checkPredictedCollisionY(below));
		left.setVelocity(10, 0);
		assertTrue(left.checkPredictedCollisionX(right));
		// Moved to x 6, the box covers up to x 15 and overlaps the right block.
		left.translate(6, 0);
		assertTrue(left.checkCollisionNormally(right));
	}
}
