package minodor.animation;

import java.util.ArrayList;

/*
 * This class has its own thread (it implements Runnable). Every X milliseconds on ticker 
 * the ticker will send messages to all instances of AnimationTickerListener
 * 
 * @see AnimationTickerListener
 */
public class AnimationTicker implements Runnable {

	/**
	 * Created on the first startTicker call and kept afterwards, so the run loop never runs on
	 * more than one thread.
	 */
	private Thread ticker;

	private ArrayList<AnimationTickerListener> listeners;

	/**
	 * While false the run loop exits and the thread ends.
	 */
	private volatile boolean running;

	/**
	 * While false the thread keeps looping but sends no ticks.
	 */
	private volatile boolean ticking;

	/**
	 * Milliseconds between ticks: 20 ms gives the 50 per second named in run().
	 */
	private long requestedDifference = 20;

	public AnimationTicker() {
		listeners = new ArrayList<>();
		running = false;
		ticking = false;
	}

        /**
         * Returns true if there are no listeners
         * @return true if there are no listeners
         */
	public boolean hasNoListeners() {
		return listeners.isEmpty();
	}

        /**
         * Starts the ticker thread
         */
	public void startTicker() {
		if (ticker == null) {
			ticker = new Thread(this);
		}
		running = true;
		ticking = true;
		// A thread can be started only once, in state NEW. Once the loop has ended, this call sets
		// the flags but starts nothing.
		if (ticker.getState().equals(Thread.State.NEW)) {
			ticker.start();
		}
	}

	@Override
	public void run() {
		System.out.println("Starting ticker! We are running at a requested 50 frames per second.");
		long beforeTime = 0;
		long afterTime = 0;
		long diffTime = 0;
		long schlaufenZeit = 0;

		while (running) {
			if (ticking) {
				// The span covers the whole previous pass, sleep included. Both times start at 0,
				// so the first tick reports 0.
				diffTime = afterTime - beforeTime;
				beforeTime = System.currentTimeMillis();
				additionalActionsBefore();
				notifyListeners(diffTime);

				try {
					// Sleep whatever is left of the requested gap after this pass's own work. For
					// example, 20 requested and 8 ms of work gives a sleep of 12 ms.
					schlaufenZeit = requestedDifference - (System.currentTimeMillis() - beforeTime);
					if (schlaufenZeit <= 0) {
						schlaufenZeit = 5;// wait shortly, at least 5 ms. if schlaufenZeit is below or equals
											// 0, then this is necessary
					}
					ticker.sleep(schlaufenZeit);
				} catch (InterruptedException ex) {
					// Sets the interrupt flag again. The loop goes on; only running = false ends
					// it.
					ticker.interrupt();
				}
				additionalActionsAfter();
				afterTime = System.currentTimeMillis();
			}
		}

	}

        /**
         * This method can be overwritten in subclasses to do additional actions 
         * after notifying the listeners.
         * Gets called right after sleeping.
         */
	protected void additionalActionsAfter() {

	}

        /**
         * This method can be overwritten in subclasses to do additional actions 
         * before notifying the listeners
         * Gets called right before notifying the listeners.
         */
	protected void additionalActionsBefore() {

	}

        /**
         * Notifies all listeners of the tick, and sends the difference of time
         * between the oldTime and the NewTime
         * @param diff the difference of time between the oldTime and the NewTime
         */
	public void notifyListeners(float diff) {
		// Null entries are skipped. A panel gets the tick only while it is both visible and
		// showing. Other listeners always get it.
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i) != null) {
				if (listeners.get(i) instanceof GameDrawingPanel) {
					if (((GameDrawingPanel) listeners.get(i)).isVisible()&& ((GameDrawingPanel) listeners.get(i)).isShowing()) {
						listeners.get(i).animationTick(diff);
					}
				} else {
					listeners.get(i).animationTick(diff);
				}
			}
		}

	}

        /**
         * Adds a new listener to the ticker
         * @param atl a new AnimationTickerListener
         */
	public void addListener(AnimationTickerListener atl) {
		listeners.add(atl);
		System.out.println("Added a listener of type " + atl.getClass() + ". There are now " + listeners.size()
				+ " listeners");
	}

        /**
         * Removes the listener from the ticker
         * @param atl an AnimationTickerListener
         */
	public void removeListener(AnimationTickerListener atl) {
		listeners.remove(atl);
	}

        /**
         * Removes all listeners from the ticker
         */
	public void clearAllListeners() {
		// Empties the list.
		listeners.removeAll(listeners);
	}

        /**
         * Stops the ticking and sends no notifications from now on
         */
	public void stopTicking() {
		ticking = false;
	}

        /**
         * Continues to send notifications (if the ticker was paused before)
         */
	public void continueTicking() {
		ticking = true;
	}

        /**
         * Stops the ticker and its thread
         */
	public void stopEverything() {
		ticking = false;
		running = false;
	}

        /**
         * Sets the intended difference between notifications
         * @param requestedDifference the intended difference between two notifications
         */
	public void setRequestedDifference(long requestedDifference) {
		this.requestedDifference = requestedDifference;
	}
	
	/**
	 * Does one tick, meaning it notifies all listeners once with a
	 * time difference of 0.
	 */
	void tickOnce() {
		additionalActionsBefore();
		notifyListeners(0);
	}
}
