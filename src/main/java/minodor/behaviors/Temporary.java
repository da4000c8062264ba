/*
 * Declares a disappear call and a checkTime call, both without arguments or results.
 */
package minodor.behaviors;

public interface Temporary {
	
	public void disappear();
	
	public void checkTime();

}
