/*
 * Checks magnitude, dot product, angle and the in-place operations of the 1D, 2D and 3D vectors.
 * assertVector is shared, and MatrixTest imports it too.
 */
package minodor.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VectorTest {

	private static final float DELTA = 1e-5f;

	@Test
	public void vector1DMeasuresAndScales() {
		Vector1D v = new Vector1D(-3);
		assertEquals(3, v.magnitude(), DELTA);
		assertEquals(-6, v.dotWith(new Vector1D(2)), DELTA);
		assertEquals(-6, v.scale(2).getX(), DELTA);
		// normalize takes the length to divide by, here the vector's own magnitude 3, which leaves
		// -1.
		v.normalize(v.magnitude());
		assertEquals(-1, v.getX(), DELTA);
	}

	@Test
	public void vector2DMeasuresAndChangesInPlace() {
		Vector2D v = new Vector2D(3, 4);
		assertEquals(5, v.magnitude(), DELTA);
		assertEquals(11, v.dotWith(new Vector2D(1, 2)), DELTA);
		assertEquals(Math.PI / 2, new Vector2D(1, 0).angleBetween(new Vector2D(0, 2)), DELTA);
		// Dividing 3,4 by its magnitude 5 gives 0.6,0.8. scale, add and subtract then change that
		// same vector: 6,8 plus 1,2 minus 0,1 gives 7,9.
		v.normalize(v.magnitude());
		assertVector(v, 0.6f, 0.8f);
		v.scale(10);
		v.add(new Vector2D(1, 2));
		v.subtract(new Vector2D(0, 1));
		assertVector(v, 7, 9);
	}

	@Test
	public void vector3DMeasuresAndChangesInPlace() {
		Vector3D v = new Vector3D(1, 2, 2);
		assertEquals(3, v.magnitude(), DELTA);
		assertEquals(9, v.dotWith(new Vector3D(1, 2, 2)), DELTA);
		assertEquals(Math.PI / 2, new Vector3D(0, 0, 1).angleBetween(new Vector3D(0, 3, 0)), DELTA);
		// 1,2,2 over its magnitude 3, times 3, is 1,2,2 again; adding 1,1,1 and subtracting 0,0,2
		// gives 2,3,1.
		v.normalize(v.magnitude());
		v.scale(3);
		v.add(new Vector3D(1, 1, 1));
		v.subtract(new Vector3D(0, 0, 2));
		assertEquals(2, v.getX(), DELTA);
		assertEquals(3, v.getY(), DELTA);
		assertEquals(1, v.getZ(), DELTA);
	}

	static void assertVector(Vector2D v, float x, float y) {
		assertEquals(x, v.getX(), DELTA);
		assertEquals(y, v.getY(), DELTA);
	}
}
