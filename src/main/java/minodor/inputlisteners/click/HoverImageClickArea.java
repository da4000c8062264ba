/*
 * Draws a click area as one of two images and switches to the second image while the mouse pointer
 * is inside the area's box. Mouse-move events set a hover flag, and each draw reads that flag to
 * pick the image.
 */
package minodor.inputlisteners.click;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import minodor.behaviors.Renderable;
import minodor.inputlisteners.MouseMovedListener;

//0 for up-state, 1 for down-state
public class HoverImageClickArea extends ClickArea implements Renderable, MouseMovedListener {
	
	private boolean hovering;
	
	private BufferedImage[] images;
	
	public HoverImageClickArea(int x, int y, BufferedImage upImage, BufferedImage downImage) {
		// The box takes its width from the up image and its height from the down image.
		super(x, y, upImage.getWidth(), downImage.getHeight());
		images = new BufferedImage[2];
		images[0] = upImage;
		images[1] = downImage;
		hovering = false;
	}

	@Override
	public BufferedImage draw(BufferedImage bImage, Graphics2D graphics2d) {
		// The passed Graphics2D is replaced by a new one from bImage, which is disposed after
		// drawing.
		graphics2d = (Graphics2D) bImage.getGraphics();
		if(!hovering) {
			graphics2d.drawImage(images[0], (int) this.getBox().getX(), (int) this.getBox().getY(), null);
		}
		else {
			graphics2d.drawImage(images[1], (int) this.getBox().getX(), (int) this.getBox().getY(), null);
		}
		graphics2d.dispose();
		return bImage;
	}

	@Override
	public void reactToMouseMoved(int x, int y) {
	
		if(getBox().contains(x, y)) {
			hovering = true;
		}
		else {
			hovering = false;
		}
	}

}
