package minodor.platformer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import minodor.matrix.Vector2D;

/**
 * A game's block for the tests: a red image of the given size that counts the level's calls.
 */
class TestBlock extends ImagePhysicObject {

	int updates, responds, stopUps;

	TestBlock(int x, int y, int width, int height, boolean gravity) {
		super(new Vector2D(x, y), new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
		Graphics2D g = getImage().createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, width, height);
		setGravity(gravity);
	}

	@Override
	public void update(float percentage) {
		updates++;
	}

	@Override
	public void respond(GameLevel level) {
		responds++;
	}

	@Override
	public void stopUp() {
		stopUps++;
		super.stopUp();
	}
}
