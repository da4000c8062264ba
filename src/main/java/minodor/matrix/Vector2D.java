/*
 * Holds a two-component float vector. Add, subtract, scale and normalize change it in place by
 * swapping in a new array, while dot product, magnitude and angle are computed on demand.
 */
package minodor.matrix;

public class Vector2D {
	
	private float[] values;
	
	public Vector2D(float x, float y) {
		this.values = new float[] {x, y};
	}
	
	/**
	 * Copies the other vector's components into a new array, so later changes to either leave the
	 * other alone.
	 */
	public Vector2D(Vector2D v) {
		this.values = new float[] {v.getX(), v.getY()};
	}
	
	public Vector2D() {
		this.values = new float[] {0, 0};
	}
	
	public float magnitude() {
		return (float) Math.sqrt(dotWith(this));
	}
	
	public void normalize(float magnitude) {
		values = new float[] {getX()/magnitude, getY()/magnitude};
	}
	
	public float getX() {
		return values[0];
	}
	
	public float getY() {
		return values[1];
	}
	
	public float dotWith(Vector2D v) {
		return getX() * v.getX() +  getY() * v.getY();
	}
	
	public void scale(float scalar) {
		values = new float[] {getX() * scalar, getY() * scalar};
	}
	
	public float angleBetween(Vector2D v) {
		// Returns radians from acos of the normalized dot product; (1, 0) and (0, 1) give π/2, and
		// a zero-length vector gives NaN.
		return (float) Math.acos((dotWith(v)/(magnitude() * v.magnitude())));
	}
	
	public void add(Vector2D v) {
		values = new float[] {getX() + v.getX(), getY() + v.getY()};
	}
	
	public void subtract(Vector2D v) {
		values = new float[] {getX() - v.getX(), getY() - v.getY()};
	}
	
	public void printVector() {
		System.out.println("---------");
		System.out.println("[" + getX() + "]");
		System.out.println("[" + getY() + "]");
	}

}
