/*
 * Wraps one float as a 1×1 matrix; multiply and transformWith just multiply the two floats, so 2
 * and 3 give 6.
 */
package minodor.matrix;

public class Matrix1D {
	
	private float value;
	
	public Matrix1D(float value) {
		this.value = value;
	}
	
	public Matrix1D() {
		value = 0;
	}
	
	public Vector1D getVector() {
		return new Vector1D(value);
	}
	
	public float getValue() {
		return value;
	}
	
	public Matrix1D multiply(Matrix1D m) {
		return new Matrix1D(getVector().dotWith(m.getVector()));
	}
	
	public Vector1D transformWith(Vector1D v) {
		return new Vector1D(getVector().dotWith(v));
	}

}
