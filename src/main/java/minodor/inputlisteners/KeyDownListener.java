/*
 * Declares a callback that receives the AWT KeyEvent of a key-down event.
 */
package minodor.inputlisteners;

import java.awt.event.KeyEvent;

public interface KeyDownListener {
	
	public void reactToKeyDown(KeyEvent e);

}
