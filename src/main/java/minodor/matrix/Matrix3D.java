/*
 * Holds a 3×3 float matrix stored row by row, identity by default. It multiplies with other
 * matrices and transforms Vector3D values through row-by-column dot products, and prints itself
 * row by row.
 */
package minodor.matrix;

public class Matrix3D {
	
	private float[][] values;
	
	public Matrix3D(float value0x0, float value1x0, float value2x0, float value0x1, float value1x1, float value2x1, float value0x2, float value1x2, float value2x2) {
		// The nine arguments fill row 0, row 1 and row 2 in order.
		values = new float[][] {{ value0x0, value1x0, value2x0 }, {value0x1, value1x1, value2x1}, {value0x2, value1x2, value2x2} };
	}
	
	public Matrix3D() {
		values = new float[][] {{ 1, 0, 0 }, {0, 1, 0}, {0, 0, 1} };
	}
	
	public float get(int r, int c) {
		// An out-of-range index returns 0 without any message or exception.
		try {
			return values[r][c];
		}
		catch(Exception e) {
			return 0;
		}
	}
	
	public Vector3D getRow(int r) {
		return new Vector3D(get(r, 0), get(r, 1), get(r, 2));
	}
	
	public Vector3D getColumn(int c) {
		return new Vector3D(get(0, c), get(1, c), get(2, c));
	}
	
	public Matrix3D multiply(Matrix3D m) {
		// Result entry (r, c) is row r of this matrix dotted with column c of m.
		return new Matrix3D(getRow(0).dotWith(m.getColumn(0)), getRow(0).dotWith(m.getColumn(1)), getRow(0).dotWith(m.getColumn(2)), getRow(1).dotWith(m.getColumn(0)), getRow(1).dotWith(m.getColumn(1)), getRow(1).dotWith(m.getColumn(2)), getRow(2).dotWith(m.getColumn(0)), getRow(2).dotWith(m.getColumn(1)), getRow(2).dotWith(m.getColumn(2)));
	}
	
	public Vector3D transformWith(Vector3D v) {
		// Each output component is one row dotted with v, so the identity matrix gives back v's
		// values.
		return new Vector3D(getRow(0).dotWith(v), getRow(1).dotWith(v), getRow(2).dotWith(v));
	}
	
	public void printMatrix() {
		System.out.println("---------");
		System.out.println("[" + get(0, 0) + ", " + get(0, 1) + ", " + get(0, 2) + "]");
		System.out.println("[" + get(1, 0) + ", " + get(1, 1) + ", " + get(1, 2) + "]");
		System.out.println("[" + get(2, 0) + ", " + get(2, 1) + ", " + get(2, 2) + "]");
	}

}
