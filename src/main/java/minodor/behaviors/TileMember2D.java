package minodor.behaviors;

import java.util.ArrayList;

public interface TileMember2D {
	
	/**
	 * Every movement method takes the tile grid, a 2D array of member lists.
	 */
	public void move(int x, int y, ArrayList<TileMember2D>[][] tiles);
	
	public void setPosition(int x, int y, ArrayList<TileMember2D>[][] tiles);
	
	public int[] getPosition();
	
	//check tile at (x, y), using relative position of user
	public boolean spotOpen(int x, int y, ArrayList<TileMember2D>[][] tiles);

	public int getX();
	
	public int getY();
	
}
