/*
 * Keeps an object's position, size and velocity as vectors and offers collision tests, one axis at
 * a time, on rectangles offset by the velocity. The level calls the predicted-collision checks
 * before moving an object, translate to move it, and stopUp when a vertical move is blocked. Four
 * direction flags record which movement inputs are held. Each start method adds its direction's
 * impulse once, until the matching stop clears the flag and zeroes that axis.
 */
package minodor.platformer;

import java.awt.Rectangle;

import minodor.behaviors.Renderable;
import minodor.behaviors.RespondsToSurroundings;
import minodor.behaviors.SimplePhysical;
import minodor.behaviors.Updatable;
import minodor.matrix.Vector2D;

/**
 * An object which is affected by gravity, movement and collision.
 */
public abstract class PhysicObject implements SimplePhysical, Renderable,
		Updatable, RespondsToSurroundings {

	/**
	 * Position and scale are stored as passed in. translate and addVelocity add onto the stored
	 * vectors, while the setters replace them with new ones.
	 */
	private Vector2D scale, position, velocity;
	private boolean hasGravity;
	/**
	 * Both arrays use the order north, west, south, east. Each flag says whether that direction's
	 * impulse is currently part of the velocity.
	 */
	private boolean[] compass;
	private Vector2D[] compassVectors;

	/**
	 * A constructor that initializes the values to default
	 * 
	 * @param position
	 *            Starting position
	 * @param scale
	 *            Size of the object considering x and y
	 */
	public PhysicObject(Vector2D position, Vector2D scale) {
		this.scale = scale;
		this.position = position;
		velocity = new Vector2D();
		hasGravity = true;
		compass = new boolean[] { false, false, false, false };
		compassVectors = new Vector2D[4];
		// Up is twice as strong as the other directions, so startUp adds -10 to the y velocity,
		// which a Y collision or stopUp later clears.
		compassVectors[0] = new Vector2D(0, -10); // NORTH
		compassVectors[1] = new Vector2D(-5, 0); // WEST
		compassVectors[2] = new Vector2D(0, 5); // SOUTH
		compassVectors[3] = new Vector2D(5, 0); // EAST
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPosition(int x, int y) {
		position = new Vector2D(x, y);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setVelocity(int x, int y) {
		velocity = new Vector2D(x, y);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setScale(int width, int height) {
		scale = new Vector2D(width, height);
	}

	/**
	 * {@inheritDoc}
	 */
	public Vector2D getPosition() {
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	public Vector2D getVelocity() {
		return velocity;
	}

	/**
	 * {@inheritDoc}
	 */
	public Vector2D getScale() {
		return scale;
	}

	/**
	 * {@inheritDoc}
	 */
	public void translate(int x, int y) {
		position.add(new Vector2D(x, y));
	}

	/**
	 * {@inheritDoc}
	 */
	public void addVelocity(int x, int y) {
		velocity.add(new Vector2D(x, y));
	}

	/**
	 * {@inheritDoc}
	 */
	public Rectangle getPredictedPathX() {
		// Insets the box by one pixel on every side so shallow vertical contact is ignored. An
		// object at y 0 with height 10 over a floor at y 8 gives X boxes spanning 1 to 9 and from
		// 9 on. Those only touch and don't intersect, so the 2-pixel overlap doesn't block
		// sideways movement.
		return new Rectangle((int) position.getX() + (int) velocity.getX() + 1,
				(int) position.getY() + 1, (int) scale.getX() - 2,
				(int) scale.getY() - 2);
	}

	/**
	 * {@inheritDoc}
	 */
	public Rectangle getPredictedPathY() {
		// Unlike the X box, this one is not inset, so any overlap after shifting by the y velocity
		// counts.
		return new Rectangle((int) position.getX(), (int) position.getY()
				+ (int) velocity.getY(), (int) scale.getX(),
				(int) scale.getY());
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkPredictedCollisionX(SimplePhysical other) {
		if (getPredictedPathX().intersects(other.getPredictedPathX()))
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkPredictedCollisionY(SimplePhysical other) {
		if (getPredictedPathY().intersects(other.getPredictedPathY()))
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkCreatedPredictedCollisionY(SimplePhysical other,
			int amount) {
		// Both boxes already include each object's own stored velocity. amount shifts only this
		// object's box further, so GameLevel tests position plus velocity plus the scaled step.
		Rectangle myPath = getPredictedPathY();
		Rectangle theirPath = other.getPredictedPathY();
		myPath.translate(0, amount);
		if (myPath.intersects(theirPath))
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkCreatedPredictedCollisionX(SimplePhysical other,
			int amount) {
		Rectangle myPath = getPredictedPathX();
		Rectangle theirPath = other.getPredictedPathX();
		myPath.translate(amount, 0);
		if (myPath.intersects(theirPath))
			return true;
		else
			return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getX() {
		return (int) position.getX();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getY() {
		return (int) position.getY();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getWidth() {
		return (int) scale.getX();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getHeight() {
		return (int) scale.getY();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getXVel() {
		return (int) velocity.getX();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getYVel() {
		return (int) velocity.getY();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasGravity() {
		return hasGravity;
	}

	/**
	 * Set whether or not this object should be affected by gravity
	 * 
	 * @param gravity
	 *            Gravity or not
	 */
	public void setGravity(boolean gravity) {
		this.hasGravity = gravity;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean checkCollisionNormally(SimplePhysical other) {
		// Compares unshifted boxes, so it reports overlap at the current positions. Boxes that
		// only share an edge don't count as intersecting.
		if (getCurrentBoundingBox().intersects(other.getCurrentBoundingBox())) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public Rectangle getCurrentBoundingBox() {
		return new Rectangle((int) position.getX(), (int) position.getY(),
				(int) scale.getX(), (int) scale.getY());
	}

	/**
	 * {@inheritDoc}
	 */
	public void resetVelocityX() {
		// getYVel and setVelocity work in ints, so any fractional y velocity is dropped here.
		setVelocity(0, getYVel());
	}

	/**
	 * {@inheritDoc}
	 */
	public void resetVelocityY() {
		setVelocity(getXVel(), 0);
	}

	/**
	 * {@inheritDoc}
	 */
	public void stopRight() {
		// Clears all X velocity, then adds the left impulse back while left is still held.
		compass[3] = false;
		resetVelocityX();
		if (compass[1]) {
			addVelocity((int) compassVectors[1].getX(), (int) compassVectors[1].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void stopLeft() {
		compass[1] = false;
		resetVelocityX();
		if (compass[3]) {
			addVelocity((int) compassVectors[3].getX(), (int) compassVectors[3].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void stopUp() {
		compass[0] = false;
		// Zeroes all y velocity, not just the up impulse, so it also cancels a startDown impulse
		// while the down flag stays set.
		resetVelocityY();
	}

	/**
	 * {@inheritDoc}
	 */
	public void stopDown() {
		compass[2] = false;
		resetVelocityY();
	}

	/**
	 * {@inheritDoc}
	 */
	public void startRight() {
		// The flag check makes repeated start calls add the +5 x impulse only once. With left also
		// held, the two impulses cancel to 0.
		if (!compass[3]) {
			compass[3] = true;
			addVelocity((int) compassVectors[3].getX(),
					(int) compassVectors[3].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void startLeft() {
		if (!compass[1]) {
			compass[1] = true;
			addVelocity((int) compassVectors[1].getX(),
					(int) compassVectors[1].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void startUp() {
		if (!compass[0]) {
			compass[0] = true;
			addVelocity((int) compassVectors[0].getX(),
					(int) compassVectors[0].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void startDown() {
		if (!compass[2]) {
			compass[2] = true;
			addVelocity((int) compassVectors[2].getX(),
					(int) compassVectors[2].getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isUp() {
		return compass[0];
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDown() {
		return compass[2];
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLeft() {
		return compass[1];
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRight() {
		return compass[3];
	}

	/**
	 * {@inheritDoc}
	 */
	public Vector2D getCompassVector(int index) {
		// Index follows the compass order, from 0 north to 3 east. Any other value throws
		// ArrayIndexOutOfBoundsException.
		return compassVectors[index];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void respond(GameLevel level) {
		// reaction to environment
	}

}
