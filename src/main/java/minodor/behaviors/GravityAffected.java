/*
 * Declares a boolean gravity switch that can be set and queried.
 */
package minodor.behaviors;

public interface GravityAffected {
	
	public void setGravity(boolean value);
	
	public boolean isAffectedByGravity();

}
