package minodor.animation;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import minodor.states.GameState;

/*
 * This class is the "simple" method to create a ticker and GamePanels.
 * 
 * 0. Instance a GamePanelSpace object -> This is the space to put everything in
 * 1. Create an instance of GameDrawingPanel. Usually, this can be done by using
 * the method createContainedGamePanel(...) of this class. This creates a frame
 * containing a panel with no content. 2. Create a GameState to set as content.
 * 3. Change the state of the previously created panel to the newly created
 * GameState. The methods which create frames automatically
 * set the frame to visible. So 1., 2. and 3. can be done easier.
 *
 *
 * To create a new Panel use the method "createGamePanel(...)" of this class The
 * GamePanelSpace has a ticker that is accessed by every panel.
 */
public class GamePanelSpace {

    /**
     * One ticker is shared by every panel created here, so its rate and pause state apply to all
     * of them.
     */
    private AnimationTicker ticker;

    public GamePanelSpace() {
        // The ticker is not started here; startTicker must be called.
        this.ticker = new AnimationTicker();
    }

    public void startTicker() {
        ticker.startTicker();
    }

    public void stopTicking() {
        ticker.stopTicking();
    }
    
    public void tickOnce(){
        // Notifies all panels once on the calling thread, even while ticking is stopped.
        ticker.tickOnce();
    }

    public void continueTicking() {
        ticker.continueTicking();
    }

    /**
     * Creates a new GameDrawingPanel and adds it to the ticker.
     *
     * @param width Width of the new panel
     * @param height Height of the new panel
     * @return The new panel
     */
    public GameDrawingPanel createGamePanel(int width, int height) {
        GameDrawingPanel p = new GameDrawingPanel(width, height);
        // A panel gets ticks only while it is visible and showing.
        this.ticker.addListener(p);
        System.out.println("Created panel");
        return p;
    }

    /**
     * Creates a new GameDrawingPanel and adds it to the ticker.
     *
     * @param width Width of the new panel
     * @param height Height of the new panel
     * @param initialState The initial state to set the panel to.
     * @return The new panel
     */
    public GameDrawingPanel createGamePanel(int width, int height, GameState initialState) {
        if(initialState==null){
            System.out.println("State is null!? (createGamePanel)");
        }
        // A null state is only logged; the panel constructor still passes it to changeState.
        GameDrawingPanel p = new GameDrawingPanel(width, height, initialState);
        this.ticker.addListener(p);
        System.out.println("Created panel");
        return p;
    }

    /**
     * Creates a frame containing a panel.
     *
     * @param width The width of the frame and the panel
     * @param height The height of the frame and the panel
     * @param title The title of the frame
     * @return The frame containing a newly created panel
     */
    public GamePanelFrame createContainedGamePanel(int width, int height, String title) {
        GameDrawingPanel p = createGamePanel(width, height);
        GamePanelFrame frame = new GamePanelFrame(width, height, title, p);
        // Sets the panel back to the requested size after the frame constructor gave it the
        // frame's size.
        p.setSize(width, height);
        frame.setResizable(false);
        // Closing the frame ends the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Stops the ticker thread only when no listener remains registered.
                if (getTicker().hasNoListeners()) {
                    getTicker().stopEverything();
                }
            }
        });
        // Made visible last so the panel is showing, which the ticker needs before it forwards
        // ticks to it.
        frame.setVisible(true);
        System.out.println("Created frame");
        return frame;
    }
    
     /**
     * Creates a frame containing a panel.
     * @param width The width of the frame and the panel
     * @param height The height of the frame and the panel
     * @param title The title of the frame
     * @param initialState The initial state to set the panel to.
     * @return The frame containing a newly created panel
     */
    public GamePanelFrame createContainedGamePanel(int width, int height, String title,GameState initialState) {
        GameDrawingPanel p = createGamePanel(width, height,initialState);
        GamePanelFrame frame = new GamePanelFrame(width, height, title, p);
        p.setSize(width, height);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                if (getTicker().hasNoListeners()) {
                    getTicker().stopEverything();
                }
            }
        });
        frame.setVisible(true);
        System.out.println("Created frame");
        return frame;
    }

    public AnimationTicker getTicker() {
        return this.ticker;
    }
}
