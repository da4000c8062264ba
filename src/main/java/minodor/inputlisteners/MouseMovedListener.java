/*
 * Declares a callback given only the x and y coordinates of a mouse movement.
 */
package minodor.inputlisteners;

public interface MouseMovedListener {
			
	public void reactToMouseMoved(int x, int y);

}
