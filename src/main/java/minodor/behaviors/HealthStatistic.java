/*
 * Declares reading, setting and changing an integer health value, plus an alive check.
 */
package minodor.behaviors;

public interface HealthStatistic {
	
	public int getHealth();
	
	public void setHealth(int value);
	
	public void changeHealth(int value);
	
	public boolean isAlive();

}
