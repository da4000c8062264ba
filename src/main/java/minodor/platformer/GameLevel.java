/*
 * Steps a list of physics objects one at a time. Each object gets a displacement from its velocity
 * plus the level gravity, scaled by elapsed time. Each axis of that step is cancelled when its
 * predicted box would hit another object. The object is then moved, moved back if it still
 * overlaps, updated, and asked to respond to the level. Objects are handled in list order, so
 * later ones test against positions earlier ones already reached this tick.
 */
package minodor.platformer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import minodor.behaviors.Renderable;
import minodor.behaviors.SimplePhysical;
import minodor.behaviors.Updatable;
import minodor.matrix.Vector2D;

/**
 * A 2D level for playing in with {@linkplain PhysicObject}
 * instances
 * 
 * 
 */
public class GameLevel implements Updatable, Renderable {

	private ArrayList<PhysicObject> objects;
	/**
	 * Positive y points down in AWT screen space. Update adds this to a copy of each velocity, so
	 * it changes the per-tick step without building up in the stored velocity.
	 */
	private Vector2D gravity = new Vector2D(0, 0.5f);
	private boolean debugging;

	public GameLevel() {
		objects = new ArrayList<PhysicObject>();
		debugging = true;
	}

	public void addObject(PhysicObject object) {
		objects.add(object);
	}

	public void removeObject(PhysicObject object) {
		objects.remove(object);
	}

	@Override
	public void update(float timeDiff) {

		for (int i = 0; i < objects.size(); i++) {
			// choose a current object
			PhysicObject obj = objects.get(i);
			// copy its velocity, and add the gravity vector
			Vector2D netVel = new Vector2D(obj.getVelocity());
			if (obj.hasGravity()) {
				netVel.add(gravity);
			}
			// Dividing by 20 makes a 20 ms tick move by exactly the net velocity. Velocity (5, 0)
			// plus gravity over 40 ms gives a step of (10, 1).
			netVel.scale(timeDiff / 20);

			for (int j = 0; j < objects.size(); j++) {
				if (!objects.get(j).equals(objects.get(i))) {
					// check for direct collisions
					if (obj.checkCreatedPredictedCollisionX(objects.get(j),
							(int) netVel.getX())) {
						netVel = new Vector2D(0, netVel.getY());
					}
					if (obj.checkCreatedPredictedCollisionY(objects.get(j),
							(int) netVel.getY())) {
						// A blocked step of zero or more in y clears the up flag and the stored y
						// velocity. Because of the int cast, a step of 0.5 truncates to 0 and
						// still counts.
						if ((int) netVel.getY() >= 0)
							obj.stopUp();
						netVel = new Vector2D(netVel.getX(), 0);
					}
				}
			}
			obj.translate((int) netVel.getX(), (int) netVel.getY());
			// check if object is still in another upon completion of its movement
			// and move it back if so
			// Reverse the move if the object still overlaps another object's current box.
			for (int j = 0; j < objects.size(); j++) {
				if (!objects.get(j).equals(objects.get(i))) {
					if (obj.checkCollisionNormally(objects.get(j))) {
						// Undoes the whole step on both axes, not only the axis that caused the
						// overlap.
						obj.translate(-(int)netVel.getX(), -(int)netVel.getY());
					}
				}
			}
			obj.update(timeDiff);
			obj.respond(this);
			
		}

	}

	/**
	 * Returns true when obj's X predicted box, shifted by the truncated x of netVel, meets the X
	 * box of any listed object other than obj itself. willCollideY does the same with the Y boxes.
	 */
	public boolean willCollideX(SimplePhysical obj, Vector2D netVel) {
		boolean collides = false;
		for (int j = 0; j < objects.size(); j++) {
			if (obj.checkCreatedPredictedCollisionX(objects.get(j),
					(int) netVel.getX())
					&& !objects.get(j).equals(obj)) {
				collides = true;
			}
		}
		return collides;
	}

	public boolean willCollideY(SimplePhysical obj, Vector2D netVel) {
		boolean collides = false;
		for (int j = 0; j < objects.size(); j++) {
			if (obj.checkCreatedPredictedCollisionY(objects.get(j),
					(int) netVel.getY())
					&& !objects.get(j).equals(obj)) {
				collides = true;
			}
		}
		return collides;
	}

	@Override
	public BufferedImage draw(BufferedImage bImage, Graphics2D graphics2d) {
		// The passed graphics is replaced by one taken from the image and disposed at the end.
		// Each object's draw is handed the image to paint on.
		graphics2d = (Graphics2D)bImage.getGraphics();
		for (int i = 0; i < objects.size(); i++) {
			bImage = objects.get(i).draw(bImage, graphics2d);
			if (debugging) {
				graphics2d.setColor(Color.black);
				graphics2d.drawString("" + objects.get(i).getXVel()+"",
						objects.get(i).getX(), objects.get(i).getY());
				graphics2d.setColor(Color.blue);
				graphics2d
						.draw(objects.get(i)
								.getPredictedPathX());
				graphics2d.setColor(Color.red);
				graphics2d
						.draw(objects.get(i)
								.getPredictedPathY());
			}
		}
		graphics2d.dispose();
		return bImage;
	}

	public void setGravity(Vector2D gravity) {
		this.gravity = gravity;
	}

	public Vector2D getGravity() {
		return gravity;
	}

	public boolean isDebugging() {
		return debugging;
	}

	public void setDebugging(boolean debugging) {
		this.debugging = debugging;
	}

}
