package minodor.behaviors;

import minodor.platformer.GameLevel;

/**
 * An interface which outlines the basic ability of an object to respond to surroundings.
 */
public interface RespondsToSurroundings {
	
	/**
	 * @param level A GameLevel object to use as a tool to check the surrounding environment.
	 */
	public void respond(GameLevel level);

}
