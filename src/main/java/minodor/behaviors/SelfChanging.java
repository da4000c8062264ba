/*
 * Declares one call that changes the object by a float percentage.
 */
package minodor.behaviors;

public interface SelfChanging {
	
	public void changeSelf(float percentage);

}
