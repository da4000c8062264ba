package minodor.behaviors;

/**
 * An interface which declares the ability for a class to dynamically update.
 * Updates an object based on a percentage of the maximum frame rate.
 */
public interface Updatable {
	
	/**
	 * Updates an object based on the percentage of a frame rate.
	 * For example, if a game updates 60 times a second, percentage would be 1/60, or (approx.) 0.0167.
	 * When the Updatable.update() method is called, an object is to be updated by the percentage / frame of it's value.
	 * @param percentage The percentage of a frame rate.
	 */
	public void update(float percentage);

}
