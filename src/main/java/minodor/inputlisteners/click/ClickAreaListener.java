/*
 * Declares one no-argument callback, reactToClick, with no result.
 */
package minodor.inputlisteners.click;

public interface ClickAreaListener {

	public void reactToClick();
	
}
