/*
 * Acts as a Swing panel that the animation ticker drives: each animationTick clears an off-screen
 * image to white, polls the mouse position for the moved listeners, lets the current GameState
 * update and draw into that image, then copies the image onto the screen. Key and mouse button
 * events arrive through AWT adapters and are passed on to plain listener lists. changeState swaps
 * the active state on the caller's thread while ticks run on the ticker thread, so the two
 * coordinate through the volatile state field and the changingStates flag. Swapping clears the
 * four key and button listener lists before the new state's initState receives this panel.
 */
package minodor.animation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

import minodor.inputlisteners.KeyDownListener;
import minodor.inputlisteners.KeyUpListener;
import minodor.inputlisteners.MouseDownListener;
import minodor.inputlisteners.MouseMovedListener;
import minodor.inputlisteners.MouseUpListener;
import minodor.states.GameState;

public class GameDrawingPanel extends JPanel implements AnimationTickerListener {

    /**
     * Written only inside changeState and read by the ticker thread; volatile so a swap is seen by
     * the next tick.
     */
    private volatile GameState state;
    /**
     * Created lazily because createImage returns null while the panel is not yet displayable, so
     * creation is retried on each tick until it succeeds.
     */
    private BufferedImage bImage;
    /**
     * Holds the last Graphics from paint or getGraphics; drawWhiteBackground treats it only as a
     * non-null gate, and it is also handed to the state's drawToImage.
     */
    private Graphics2D g;
    /**
     * True for the length of a changeState call; ticks that see it skip the whole update and draw.
     */
    private volatile boolean changingStates;
    /**
     * Requested size, used for the off-screen image rather than the panel's current size.
     */
    private int reqWidth;
    private int reqHeight;

    //Listeners
    private ArrayList<KeyDownListener> keyDownListeners;
    private ArrayList<KeyUpListener> keyUpListeners;

    private ArrayList<MouseDownListener> mouseDownListeners;
    private ArrayList<MouseUpListener> mouseUpListeners;

    private ArrayList<MouseMovedListener> mouseMovedListeners;

    /**
     * changingStates is already false by default; this constructor starts with no state, so ticks
     * print "No active state!" until changeState is called.
     */
    public GameDrawingPanel(int width, int height) {
        this.reqWidth = width;
        this.reqHeight = height;

        this.setPreferredSize(new Dimension(width, height));
        this.setSize(width, height);
        changingStates = false;
        keyUpListeners = new ArrayList<KeyUpListener>();
        keyDownListeners = new ArrayList<KeyDownListener>();
        mouseDownListeners = new ArrayList<MouseDownListener>();
        mouseUpListeners = new ArrayList<MouseUpListener>();
        mouseMovedListeners = new ArrayList<MouseMovedListener>();
        addListeners();
    }

    /**
     * changeState runs last, after the listener lists exist, because a state's initState may add
     * listeners to them.
     */
    public GameDrawingPanel(int width, int height, GameState initialState) {
        this.reqWidth = width;
        this.reqHeight = height;
        if (initialState == null) {
            System.out.println("State is null!? (GameDrawingPanel check 1)");
        }
        this.setPreferredSize(new Dimension(width, height));
        this.setSize(width, height);
        keyUpListeners = new ArrayList<KeyUpListener>();
        keyDownListeners = new ArrayList<KeyDownListener>();
        mouseDownListeners = new ArrayList<MouseDownListener>();
        mouseUpListeners = new ArrayList<MouseUpListener>();
        mouseMovedListeners = new ArrayList<MouseMovedListener>();
        addListeners();
        changeState(initialState);
    }

    /**
     * The panel is made focusable and asks for focus so that key events reach it. Mouse movement
     * has no adapter here and is polled on each tick instead.
     */
    public void addListeners() {
        this.setFocusable(true);
        this.requestFocus();
        this.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                notifyKeyDownListeners(e);
            }

            @Override
            public void keyReleased(KeyEvent e) {
                notifyKeyUpListeners(e);
            }
        });
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                notifyMouseDownListeners(e.getX(), e.getY(), e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                notifyMouseUpListeners(e.getX(), e.getY(), e);
            }
        }
        );
    }

    @Override
    public void animationTick(float diffTime) {
        // Stays null until the panel is displayable; on the first tick g is still unset, so the
        // white fill is skipped until paint or a draw has set it.
        if (bImage == null) {
            bImage = (BufferedImage) createImage(reqWidth, reqHeight);
            System.out.println("Created bImage with the size of " + reqWidth + " x " + reqHeight + "");
        }
        if (!changingStates) {
            drawWhiteBackground(bImage, g);

            // getMousePosition returns null when the pointer is outside the panel; the resulting
            // exception is swallowed, so moved listeners just get no call that tick.
            try {
                notifyMouseMovedListeners((int) getMousePosition().getX(), (int) getMousePosition().getY());
            } catch (Exception e) {
            }

            // Checks the flag again, because a swap may have begun after the first check. The
            // state is read once, so a swap that begins after this check cannot null it mid-tick.
            GameState current = state;
            if (current != null && !changingStates) {
                current.updateState(diffTime);

                // The returned image replaces bImage, so a state may hand back a different image
                // and that one is what gets drawn to the screen.
                bImage = current.drawToImage(bImage, g);
                drawBImageToCanvas();

            } else {
                System.out.println("No active state!");
            }
        }
    }

    /**
     * synchronized orders only changeState calls against each other. animationTick is not
     * synchronized, so the changingStates flag is what keeps new ticks away; a tick already past it
     * finishes with the state it read. The old state is detached before the new one's initState
     * runs, so that the old state's input listeners are cleared first.
     */
    public synchronized void changeState(GameState newState) {
        changingStates = true;
        if (newState == null) {
            System.out.println("State is null!? (GameDrawingPanel check 2)");
        }
        detachState();
        if (newState == null) {
            System.out.println("State is null!? (GameDrawingPanel check 3)");
        }
        attachState(newState);
        System.out.println("State is of type " + newState.getClass() + "");
        // Cleared only after the new state is attached, so ticks resume with the new state already
        // initialised.
        changingStates = false;
    }

    /**
     * Does nothing when no state is attached, as on the first call from the second constructor.
     */
    private void detachState() {
        if (state != null) {
            state.setAttached(false);
            removeAllListeners();
            state = null;
        }
    }

    private void attachState(GameState newState) {
        //Attach state
        newState.initState(this);
        newState.setAttached(true);
        // Assigned after initState and setAttached, so a tick that reads this field never gets a
        // state that has not yet been initialised.
        state = newState;
    }

    private void drawBImageToCanvas() {
        if (bImage == null) {
            bImage = (BufferedImage) createImage(reqWidth, reqHeight);
            System.out.println("Created bImage with the size of " + reqWidth + " x " + reqHeight + "");
        }
        // Draws straight onto the component instead of asking Swing to repaint; Toolkit sync
        // flushes the drawing so frames show without delay.
        g = (Graphics2D) getGraphics();
        g.drawImage(bImage, 0, 0, null);
        Toolkit.getDefaultToolkit().sync();
        g.dispose();
    }

    @Override
    public void paint(Graphics graphics) {
        // Captures the Graphics and draws nothing, so Swing repaints leave the content alone; the
        // image reaches the screen only through ticks.
        g = (Graphics2D) graphics;
    }

    /**
     * Only the key and button lists are emptied here; the mouse-moved list is left as it is.
     */
    public void removeAllListeners() {

        removeAllKeyDownListeners();
        removeAllKeyUpListeners();
        removeAllMouseDownListeners();
        removeAllMouseUpListeners();
        System.out.println("Cleared listeners");
    }

    public void notifyKeyUpListeners(KeyEvent e) {
        // size() is read again on every pass, so a listener added during the loop is called in the
        // same pass.
        for (int i = 0; i < keyUpListeners.size(); i++) {
            keyUpListeners.get(i).reactToKeyUp(e);
        }
    }

    public void notifyKeyDownListeners(KeyEvent e) {
        for (int i = 0; i < keyDownListeners.size(); i++) {
            keyDownListeners.get(i).reactToKeyDown(e);
        }
    }

    public void notifyMouseDownListeners(int x, int y, MouseEvent e) {
        for (int i = 0; i < mouseDownListeners.size(); i++) {
            mouseDownListeners.get(i).reactToMouseDown(x, y, e);
        }
    }

    public void notifyMouseUpListeners(int x, int y, MouseEvent e) {
        for (int i = 0; i < mouseUpListeners.size(); i++) {
            mouseUpListeners.get(i).reactToMouseUp(x, y, e);
        }
    }

    public void notifyMouseMovedListeners(int x, int y) {
        for (int i = 0; i < mouseMovedListeners.size(); i++) {
            mouseMovedListeners.get(i).reactToMouseMoved(x, y);
        }
    }

    public void addMouseUpListener(MouseUpListener mul) {
        mouseUpListeners.add(mul);
    }

    public void removeMouseUpListener(MouseUpListener mul) {
        mouseUpListeners.remove(mul);
    }

    public void removeAllMouseUpListeners() {
        // Passing the list to its own removeAll empties it.
        mouseUpListeners.removeAll(mouseUpListeners);
    }

    public void addMouseDownListener(MouseDownListener mdl) {
        mouseDownListeners.add(mdl);
    }

    public void removeMouseDownListener(MouseDownListener mdl) {
        mouseDownListeners.remove(mdl);
    }

    public void removeAllMouseDownListeners() {
        mouseDownListeners.removeAll(mouseDownListeners);
    }

    public void addMouseMovedListener(MouseMovedListener mml) {
        mouseMovedListeners.add(mml);
    }

    public void removeMouseMovedListener(MouseMovedListener mml) {
        mouseMovedListeners.remove(mml);
    }

    /**
     * Empties the mouse-moved list, which removeAllListeners does not touch.
     */
    public void removeAllMovedDownListeners() {
        mouseMovedListeners.removeAll(mouseMovedListeners);
    }

    public void addKeyDownListener(KeyDownListener kdl) {
        keyDownListeners.add(kdl);
    }

    public void removeKeyDownListener(KeyDownListener kdl) {
        keyDownListeners.remove(kdl);
    }

    public void removeAllKeyDownListeners() {
        keyDownListeners.removeAll(keyDownListeners);
    }

    public void addKeyUpListener(KeyUpListener kul) {
        keyUpListeners.add(kul);
    }

    public void removeKeyUpListener(KeyUpListener kul) {
        keyUpListeners.remove(kul);
    }

    public void removeAllKeyUpListeners() {
        keyUpListeners.removeAll(keyUpListeners);
    }

    /**
     * Fills the image with white, if both the image and the graphics are set.
     *
     * @param bImage Image to fill
     * @param graphics graphics that must be set for the image to be filled
     */
    private void drawWhiteBackground(BufferedImage bImage, Graphics2D graphics) {
        if (graphics != null && bImage != null) {
            // The passed Graphics is replaced by a fresh one from the image, which is disposed
            // after the fill so none is leaked per tick.
            graphics = (Graphics2D) bImage.getGraphics();
            graphics.setColor(Color.white);
            graphics.fillRect(0, 0, bImage.getWidth(), bImage.getHeight());
            graphics.dispose();
        }

    }

    /**
     * Reports the same four lists that removeAllListeners clears; the mouse-moved list is not
     * counted.
     */
    public void printListenerInfo() {
        System.out.println("The listeners -");
        System.out.println("There are " + keyDownListeners.size() + " KeyDownListeners");
        System.out.println("There are " + keyUpListeners.size() + " KeyUpListeners");
        System.out.println("There are " + mouseDownListeners.size() + " MouseDownListeners");
        System.out.println("There are " + mouseUpListeners.size() + " MouseUpListeners");
    }
}
