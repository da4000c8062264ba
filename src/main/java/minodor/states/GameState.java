package minodor.states;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import minodor.animation.GameDrawingPanel;

/**
 * A particular state for the game that inherently can be updated and drawn.
 */
public abstract class GameState{
        
	 /**
	  * Only stored here; nothing in this class reads it.
	  */
	 private boolean attached;
	 /**
	  * Null until initState runs.
	  */
	 protected GameDrawingPanel reference;
	 
	 public GameState() {
		attached = false;
	 }
	 
	 public void setAttached(boolean b) {
		 attached = b;
	 }
	 
	 public boolean isAttached() {
		 return attached;
	 }
	 
	/**
	 * @param panel 
	 * A way to access the animation panel
	 */
	public void initState(GameDrawingPanel panel){
    	// Set first so init and registerListeners can use the reference. Init runs before the
    	// listeners so they see initialized data.
    	reference = panel;
    	init(panel);
    	registerListeners(panel);
    	System.out.println("State initialized!");
    }
    
    /**
     * Initialize data here. Called automatically by initState.
     * @param panel 
     * 			The panel this state is being linked with
     */
    public abstract void init(GameDrawingPanel panel);
    
    /**
     * The list of listeners that will be specific to this
     * GameState. Called automatically by initState.
     * @param panel 
     * 			The panel this state's listeners is being linked with
     */
    public abstract void registerListeners(GameDrawingPanel panel);

    /**
     * Draw to the screen here
     * @param bImage 
     * 			The image that this state belongs to
     * @param graphics2d 
     * 			The graphics that are linked to the image
     * @return the modified image
     */
    public abstract BufferedImage drawToImage(BufferedImage bImage, Graphics2D graphics2d);

    /**
     * Call update functions here
     * @param millis 
     * 			The time that has elapsed since the last update
     */
    public abstract void updateState(float millis);
}
