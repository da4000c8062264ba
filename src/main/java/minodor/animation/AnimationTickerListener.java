package minodor.animation;

/*
 * This is an interface.
 * The AnimationTicker has a list of instances of this interface and calls
 * the animationTick-method every X time.
 */
public interface AnimationTickerListener {

    /**
     * Executes an action here that will be executed in a certain time
     * @param diffTime The difference between the last two method calls of this listener.
     */
    public void animationTick(float diffTime);
}
