package minodor.inputlisteners.click;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import minodor.inputlisteners.MouseDownListener;

/**
 * A box on the panel that calls its ClickAreaListeners when a press falls inside it.
 */
public class ClickArea implements MouseDownListener {
	
	private Rectangle box;
	
	private ArrayList<ClickAreaListener> clickAreaListeners;
	
	public ClickArea(int x, int y, int width, int height) {
		box = new Rectangle(x, y, width, height);
		clickAreaListeners = new ArrayList<ClickAreaListener>();
	}
	
	public void addClickAreaListener(ClickAreaListener cal) {
		clickAreaListeners.add(cal);
	}

	@Override
	public void reactToMouseDown(int x, int y, MouseEvent e) {
		// A press outside the box calls no listener.
		if(box.contains(x, y)) {
			for (int i = 0; i < clickAreaListeners.size(); i++) {
				clickAreaListeners.get(i).reactToClick();
			}
		}
	}

	public Rectangle getBox() {
		return box;
	}

}
