/*
 * Declares a single no-argument interact call that returns nothing.
 */
package minodor.behaviors;

public interface Interactable {
	
	public void interact();

}
