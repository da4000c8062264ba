/*
 * Holds one float as a one-component vector whose magnitude is its absolute value, the square root
 * of the value squared.
 */
package minodor.matrix;

public class Vector1D {
	
	private float value;
	
	public static final Vector1D unit = new Vector1D(1);
	
	public Vector1D(float x) {
		this.value = x;
	}
	
	public Vector1D() {
		this.value = 0;
	}
	
	public float magnitude() {
		return (float) Math.sqrt(dotWith(this));
	}
	
	public void normalize(float magnitude) {
		// Divides by the given number rather than its own length; -3 divided by 3 becomes -1.
		value /= magnitude;
	}
	
	public float getX() {
		return value;
	}
	
	public float dotWith(Vector1D v) {
		return getX() * v.getX();
	}
	
	public Vector1D scale(float scalar) {
		return new Vector1D(getX() * scalar);
	}
	
	

}
