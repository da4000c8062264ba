/*
 * Declares a callback that receives the AWT KeyEvent of a key-up event.
 */
package minodor.inputlisteners;

import java.awt.event.KeyEvent;

public interface KeyUpListener {
	
	public void reactToKeyUp(KeyEvent e);

}
