package minodor.platformer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import minodor.behaviors.SimplePhysical;
import minodor.matrix.Vector2D;

/**
 * A physics object that draws a {@code BufferedImage}
 */
public abstract class ImagePhysicObject extends PhysicObject implements
		SimplePhysical {

	private BufferedImage image;

	/**
	 * Create a physics object using an image
	 * 
	 * @param position
	 *            Starting position
	 * @param image
	 *            The image representation of this object
	 */
	public ImagePhysicObject(Vector2D position, BufferedImage image) {
		// Size is taken from the image once; setImage later does not resize the collision box.
		super(position, new Vector2D(image.getWidth(), image.getHeight()));
		this.image = image;
	}
	
	@Override
	public BufferedImage draw(BufferedImage bImage, Graphics2D graphics2d){
		graphics2d = (Graphics2D) bImage.getGraphics();
		// Drawn with its top-left corner at the object's position.
		graphics2d.drawImage(image, this.getX(), this.getY(), null);
		graphics2d.dispose();
		return bImage;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}

}
