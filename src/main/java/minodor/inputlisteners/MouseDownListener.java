/*
 * Declares a callback given the x and y coordinates and the AWT MouseEvent of a press.
 */
package minodor.inputlisteners;

import java.awt.event.MouseEvent;

public interface MouseDownListener {
	
	public void reactToMouseDown(int x, int y, MouseEvent e);

}
