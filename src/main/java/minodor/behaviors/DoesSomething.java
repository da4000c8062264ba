package minodor.behaviors;

/**
 * An interface which declares the ability to perform an action.
 */
public interface DoesSomething {
	
	/**
	 * @param numbers Any integers which help the object decide what action to do.
	 * @param strings Any Strings which aid in the action of the object.
	 */
	public void doSomething(int[] numbers, String[] strings);

}
