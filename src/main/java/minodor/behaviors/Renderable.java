package minodor.behaviors;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An interface which represents any object which can be drawn to a screen.
 */
public interface Renderable {
	
	/**
	 * Receives a BufferedImage to draw onto.
	 * Then, the object being drawn calls to the BufferedImage to draw itself.
	 * @param bImage A BufferedImage to draw onto.
	 * @param graphics2d The BufferedImage's Graphics Object.
	 * @return The BufferedImage accompanied by the drawn object.
	 */
	public BufferedImage draw(BufferedImage bImage, Graphics2D graphics2d);

}
