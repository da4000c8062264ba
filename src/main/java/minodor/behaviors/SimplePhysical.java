/*
 * Declares integer setters and Vector2D getters for position, velocity and scale, relative moves
 * and velocity additions, and one path rectangle per axis. It pairs these with collision tests
 * against another SimplePhysical, a gravity flag, and start, stop and query calls for four
 * directions.
 */
package minodor.behaviors;

import java.awt.Rectangle;

import minodor.matrix.Vector2D;

/**
 * An interface which is utilized for an object to be a part of the PhysicsEngine.
 */
public interface SimplePhysical {
	
	public void setPosition(int x, int y);
	
	public void setVelocity(int x, int y);
	
	public void setScale(int x, int y);
	
	public Vector2D getPosition();

	public Vector2D getVelocity();
	
	public Vector2D getScale();
	
	public void translate(int x, int y);
	
	public void addVelocity(int x, int y);
	
	/**
	 * Separate x and y path rectangles let collisions along each axis be tested on their own.
	 */
	public Rectangle getPredictedPathX();
	
	public Rectangle getPredictedPathY();
	
	public boolean checkPredictedCollisionX(SimplePhysical other);
	
	public boolean checkPredictedCollisionY(SimplePhysical other);
	
	public boolean checkCreatedPredictedCollisionY(SimplePhysical other, int height);
	
	public boolean checkCreatedPredictedCollisionX(SimplePhysical other, int width);
	
	public boolean checkCollisionNormally(SimplePhysical other);
	
	/**
	 * Returns a java.awt.Rectangle, so callers can use its intersects and contains checks.
	 */
	public Rectangle getCurrentBoundingBox();

	public int getX();
	
	public int getY();

	public int getWidth();

	public int getHeight();
	
	public int getXVel();
	
	public int getYVel();
	
	public boolean hasGravity();
	
	public void setGravity(boolean value);
	
	public void resetVelocityX();
	
	public void resetVelocityY();
	
	public void startRight();
	
	public void startLeft();
	
	public void startUp();
	
	public void startDown();
	
	public void stopRight();
	
	public void stopLeft();
	
	public void stopUp();
	
	public void stopDown();
	
	public boolean isUp();
	
	public boolean isDown();
	
	public boolean isRight();
	
	public boolean isLeft();
	
	/**
	 * Maps an int direction code to a Vector2D; implementations decide what each code means.
	 */
	public Vector2D getCompassVector(int direction);

}
