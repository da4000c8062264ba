import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import minodor.animation.GameDrawingPanel;
import minodor.animation.GamePanelSpace;
import minodor.inputlisteners.click.HoverImageClickArea;
import minodor.matrix.Vector2D;
import minodor.platformer.GameLevel;
import minodor.platformer.ImagePhysicObject;
import minodor.states.GameState;

/**
 * A short platformer made with the library: the arrow keys walk and jump, and the button in the
 * corner switches the level's debug drawing on and off.
 */
public class PlatformerExample extends GameState {

	private GameLevel level;
	private Block player;
	private HoverImageClickArea button;

	public static void main(String[] args) {
		GamePanelSpace space = new GamePanelSpace();
		space.createContainedGamePanel(640, 480, "Platformer example", new PlatformerExample());
		space.startTicker();
	}

	@Override
	public void init(GameDrawingPanel panel) {
		level = new GameLevel();
		// Gravity is a steady push added to the velocity each tick.
		level.setGravity(new Vector2D(0, 2));
		player = new Block(100, 300, 24, 32, Color.red, true);
		level.addObject(player);
		level.addObject(new Block(0, 440, 640, 40, Color.darkGray, false));
		level.addObject(new Block(220, 410, 120, 16, Color.gray, false));
		level.addObject(new Block(380, 376, 120, 16, Color.gray, false));
		button = new HoverImageClickArea(10, 10, image(80, 24, Color.lightGray), image(80, 24, Color.orange));
		button.addClickAreaListener(() -> level.setDebugging(!level.isDebugging()));
	}

	@Override
	public void registerListeners(GameDrawingPanel panel) {
		panel.addKeyDownListener(e -> {
			if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				player.startLeft();
			} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				player.startRight();
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				player.startUp();
			}
		});
		panel.addKeyUpListener(e -> {
			if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				player.stopLeft();
			} else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				player.stopRight();
			}
		});
		panel.addMouseDownListener(button);
		panel.addMouseMovedListener(button);
	}

	@Override
	public void updateState(float millis) {
		level.update(millis);
	}

	@Override
	public BufferedImage drawToImage(BufferedImage bImage, Graphics2D graphics2d) {
		bImage = level.draw(bImage, graphics2d);
		return button.draw(bImage, graphics2d);
	}

	/**
	 * A filled rectangle of the given size and color.
	 */
	private static BufferedImage image(int width, int height, Color color) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics2d = image.createGraphics();
		graphics2d.setColor(color);
		graphics2d.fillRect(0, 0, width, height);
		graphics2d.setColor(Color.black);
		graphics2d.drawRect(0, 0, width - 1, height - 1);
		return image;
	}

	/**
	 * The player, the floor and the platforms, which have no gravity.
	 */
	private static class Block extends ImagePhysicObject {

		public Block(int x, int y, int width, int height, Color color, boolean gravity) {
			super(new Vector2D(x, y), image(width, height, color));
			setGravity(gravity);
		}

		@Override
		public void update(float percentage) {
			// Brings a jump back down; landing calls stopUp, which ends it.
			if (isUp()) {
				addVelocity(0, 1);
			}
		}
	}
}
