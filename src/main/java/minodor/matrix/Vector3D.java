/*
 * Holds a three-component float vector. Add, subtract, scale and normalize change it in place by
 * swapping in a new array, while dot product, magnitude and angle are computed on demand.
 */
package minodor.matrix;

public class Vector3D {
	
	private float[] values;
	
	public Vector3D(float x, float y, float z) {
		this.values = new float[] {x, y, z};
	}
	
	public Vector3D() {
		this.values = new float[] {0, 0, 0};
	}
	
	public float magnitude() {
		return (float) Math.sqrt(dotWith(this));
	}
	
	public void normalize(float magnitude) {
		// Divides each component by the given number, not the vector's own length; passing
		// magnitude() yields a unit vector.
		values = new float[] {getX()/magnitude, getY()/magnitude, getZ()/magnitude};
	}
	
	public float getX() {
		return values[0];
	}
	
	public float getY() {
		return values[1];
	}
	
	public float getZ() {
		return values[2];
	}
	
	public float dotWith(Vector3D v) {
		return getX() * v.getX() +  getY() * v.getY() + getZ() * v.getZ();
	}
	
	public void scale(float scalar) {
		values = new float[] {getX() * scalar, getY() * scalar, getZ() * scalar};
	}
	
	public float angleBetween(Vector3D v) {
		// The result is in radians, from 0 for parallel vectors to π for opposite ones; a
		// zero-length vector gives NaN.
		return (float) Math.acos((dotWith(v)/(magnitude() * v.magnitude())));
	}
	
	public void add(Vector3D v) {
		values = new float[] {getX() + v.getX(), getY() + v.getY(), getZ() + v.getZ()};
	}
	
	public void subtract(Vector3D v) {
		values = new float[] {getX() - v.getX(), getY() - v.getY(), getZ() - v.getZ()};
	}
	
	public void printVector() {
		System.out.println("---------");
		System.out.println("[" + getX() + "]");
		System.out.println("[" + getY() + "]");
		System.out.println("[" + getZ() + "]");
	}

}
