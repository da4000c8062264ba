package minodor.behaviors;

/**
 * An interface which outlines the ability to fall along the y-axis.
 * The ability to fall is typically reliant on the effects of gravity.
 */
public interface Falls {
	
	/**
	 * @return whether or not the object has been set to have the ability to fall.
	 */
	public boolean isFalling();
	
	/**
	 * Sets the object to have the ability to fall.
	 * If implementing a class, one might need to declare a boolean field when implementing this method.
	 */
	public void fall();
	
	/**
	 * Set the object to no longer have the ability to fall.
	 */
	public void stopFalling();

}
