/*
 * Checks matrix products, element access and vector transforms of the 1D, 2D and 3D matrices
 * against values worked by hand, within a tolerance of 1e-5.
 */
package minodor.matrix;

import static minodor.matrix.VectorTest.assertVector;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatrixTest {

	private static final float DELTA = 1e-5f;

	@Test
	public void matrix1DMultipliesValues() {
		assertEquals(6, new Matrix1D(2).multiply(new Matrix1D(3)).getValue(), DELTA);
		assertEquals(-8, new Matrix1D(2).transformWith(new Vector1D(-4)).getX(), DELTA);
	}

	@Test
	public void matrix2DMultipliesRowsByColumns() {
		Matrix2D m = new Matrix2D(1, 2, 3, 4);
		assertEquals(2, m.get(0, 1), DELTA);
		// An index outside the 2 x 2 range gives 0 instead of throwing, and the 3D matrix does the
		// same at 0,3.
		assertEquals(0, m.get(2, 0), DELTA);
		assertVector(m.getRow(1), 3, 4);
		assertVector(m.getColumn(1), 2, 4);
		// Row by column: row 0 is 1*5+2*7 = 19 and 1*6+2*8 = 22.
		Matrix2D product = m.multiply(new Matrix2D(5, 6, 7, 8));
		assertVector(product.getRow(0), 19, 22);
		assertVector(product.getRow(1), 43, 50);
		// Each output is a row dotted with the vector: 1+2 = 3 and 3+4 = 7.
		assertVector(m.transformWith(new Vector2D(1, 1)), 3, 7);
		// convertToRotation replaces the contents with a quarter-turn rotation, so 1,0 turns to
		// 0,1.
		m.convertToRotation((float) Math.PI / 2);
		assertVector(m.transformWith(new Vector2D(1, 0)), 0, 1);
	}

	@Test
	public void matrix3DMultipliesRowsByColumns() {
		Matrix3D m = new Matrix3D(1, 2, 3, 4, 5, 6, 7, 8, 9);
		assertEquals(6, m.get(1, 2), DELTA);
		assertEquals(0, m.get(0, 3), DELTA);
		assertEquals(8, m.getColumn(1).getZ(), DELTA);
		// The right-hand matrix reverses column order, so row 1, which is 4,5,6, becomes 6,5,4.
		Matrix3D product = m.multiply(new Matrix3D(0, 0, 1, 0, 1, 0, 1, 0, 0));
		Vector3D row = product.getRow(1);
		assertEquals(6, row.getX(), DELTA);
		assertEquals(5, row.getY(), DELTA);
		assertEquals(4, row.getZ(), DELTA);
		// Transforming 1,0,0 picks out the first column, 1,4,7.
		Vector3D v = m.transformWith(new Vector3D(1, 0, 0));
		assertEquals(1, v.getX(), DELTA);
		assertEquals(4, v.getY(), DELTA);
		assertEquals(7, v.getZ(), DELTA);
	}
}
