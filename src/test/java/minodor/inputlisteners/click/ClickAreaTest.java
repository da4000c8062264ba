/*
 * Clicks with a java.awt.Robot on a real window to test HoverImageClickArea as both a mouse-down
 * and a mouse-moved listener. A press in its box counts a click, and the pointer over the box
 * changes which image is drawn. The test state registers the button and keeps the last drawn image
 * in drawn, so its pixels can be read after each tickOnce.
 */
package minodor.inputlisteners.click;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import minodor.animation.GameDrawingPanel;
import minodor.animation.GamePanelFrame;
import minodor.animation.GamePanelSpace;
import minodor.states.GameState;

public class ClickAreaTest {

	private int clicks;
	private BufferedImage drawn;

	@Test
	public void pressInsideBoxClicksAndPointerOverBoxShowsDownImage() throws Exception {
		// Both images are 30 x 30, so the button drawn at 20,20 covers pixel 25,25, where the test
		// reads its color.
		HoverImageClickArea button = new HoverImageClickArea(20, 20, filled(Color.red), filled(Color.blue));
		button.addClickAreaListener(() -> clicks++);
		GameState state = new GameState() {
			public void init(GameDrawingPanel panel) {
			}

			public void registerListeners(GameDrawingPanel panel) {
				panel.addMouseDownListener(button);
				panel.addMouseMovedListener(button);
			}

			public BufferedImage drawToImage(BufferedImage bImage, Graphics2D graphics2d) {
				drawn = button.draw(bImage, graphics2d);
				return drawn;
			}

			public void updateState(float millis) {
			}
		};
		GamePanelSpace space = new GamePanelSpace();
		GamePanelFrame frame = space.createContainedGamePanel(200, 200, "click", state);
		try {
			Robot robot = new Robot();
			robot.waitForIdle();
			Point origin = frame.getPanel().getLocationOnScreen();

			// A click at 150,150 is outside the button, so no click is counted and the red image
			// still shows.
			clickAt(robot, origin.x + 150, origin.y + 150);
			space.tickOnce();
			assertEquals(0, clicks);
			assertEquals(Color.red.getRGB(), drawn.getRGB(25, 25));

			// After this click the pointer rests on the button, so the next draw shows the blue
			// image along with the counted click.
			clickAt(robot, origin.x + 25, origin.y + 25);
			space.tickOnce();
			assertEquals(1, clicks);
			assertEquals(Color.blue.getRGB(), drawn.getRGB(25, 25));
		} finally {
			frame.dispose();
		}
	}

	/**
	 * waitForIdle lets AWT deliver the move, press and release before the test ticks and checks.
	 */
	private static void clickAt(Robot robot, int x, int y) {
		robot.mouseMove(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	/**
	 * A solid 30 x 30 image of one color, whose pixels the test compares by RGB value.
	 */
	private static BufferedImage filled(Color color) {
		BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 30, 30);
		return image;
	}
}
