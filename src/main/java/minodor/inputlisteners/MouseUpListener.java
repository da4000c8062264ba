/*
 * Declares a callback given the x and y coordinates and the AWT MouseEvent of a release.
 */
package minodor.inputlisteners;

import java.awt.event.MouseEvent;

public interface MouseUpListener {
	
	public void reactToMouseUp(int x, int y, MouseEvent e);

}
