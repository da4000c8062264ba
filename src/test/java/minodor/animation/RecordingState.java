package minodor.animation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import minodor.states.GameState;

/**
 * A game's state for the tests: records what the panel calls on it, and draws a black 10 x 10
 * square that moves 50 pixels right with each draw.
 */
class RecordingState extends GameState {

    final List<String> calls = new ArrayList<>();
    private int draws;

    @Override
    public void init(GameDrawingPanel panel) {
        calls.add("init");
    }

    @Override
    public void registerListeners(GameDrawingPanel panel) {
        calls.add("registerListeners");
        panel.addKeyDownListener(e -> calls.add("keyDown"));
    }

    @Override
    public BufferedImage drawToImage(BufferedImage bImage, Graphics2D graphics2d) {
        Graphics2D g = bImage.createGraphics();
        g.setColor(Color.black);
        g.fillRect(50 * draws++, 0, 10, 10);
        return bImage;
    }

    @Override
    public void updateState(float millis) {
        calls.add("update " + millis);
    }
}
