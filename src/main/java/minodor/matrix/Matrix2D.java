/*
 * Holds a 2×2 float matrix stored row by row, identity by default, and combines it with matrices
 * and Vector2D values through row-by-column dot products.
 */
package minodor.matrix;

public class Matrix2D {
	
	private float[][] values;
	
	/**
	 * Arguments fill row 0, then row 1, so the second argument is the entry at row 0, column 1.
	 */
	public Matrix2D(float value0X0, float value1X0, float value0X1, float value1X1) {
		values = new float[][] { { value0X0, value1X0 }, { value0X1, value1X1 } };
	}
	
	public Matrix2D() {
		values = new float[][] { { 1, 0 }, { 0, 1 } };
	}
	
	// r = row, c = column
	public float get(int r, int c) {
		// Any out-of-range index prints a message and yields 0 instead of throwing.
		try {
			return values[r][c];
		}
		catch(Exception e) {
			System.out.println("Error while trying to get value!");
			return 0;
		}
	}
	
	public Vector2D getRow(int r) {
		return new Vector2D(get(r, 0), get(r, 1));
	}

	public Vector2D getColumn(int c) {
		return new Vector2D(get(0, c), get(1, c));
	}

	public Matrix2D multiply(Matrix2D m) {
		// Entry (r, c) is row r of this dotted with column c of m, so m acts first when the
		// product transforms a vector.
		return new Matrix2D(getRow(0).dotWith(m.getColumn(0)), getRow(0).dotWith(m.getColumn(1)), getRow(1).dotWith(m.getColumn(0)), getRow(1).dotWith(m.getColumn(1)));
	}
	
	public Vector2D transformWith(Vector2D v) {
		return new Vector2D(getRow(0).dotWith(v), getRow(1).dotWith(v));
	}
	
	public void convertToRotation(float angle) {
		// The angle is in radians; π/2 maps (1, 0) to (0, 1), a counterclockwise turn in standard
		// axes.
		values = new float[][] {{(float) Math.cos(angle), -(float) Math.sin(angle)}, {(float) Math.sin(angle), (float) Math.cos(angle)}};
	}
	
	public void printMatrix() {
		System.out.println("---------");
		System.out.println("[" + get(0, 0) + ", " + get(0, 1) + "]");
		System.out.println("[" + get(1, 0) + ", " + get(1, 1) + "]");
	}

}
