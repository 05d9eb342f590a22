package h.f.d.i.e.h.navigation;

import com.evterix.dordetec.entity.IMapPoint;

/**
 * A callback interface for receiving navigation-related events.
 */
public interface NaviEventListener {


    /**
     * Sets a listener for navigation state changes.
     *
     * @param statusListener The listener to handle navigation status.
     */
    void setStatusListener(NaviStateListener statusListener);

    /**
     * Signals that navigation has begun; the start, stop and other state changes go to the
     * listener set through setStatusListener.
     */
    void onStart();

    /**
     * @param point The point that was reached.
     */
    void onPointReached(IMapPoint point);

    /**
     * @param point The point that was reached.
     * @param index The index of the point that was reached.
     */
    void onPointReachedAt(IMapPoint point, int index);

    /**
     * This is the only callback that returns a value, so an implementation must return a result
     * for every code, including codes it does not handle.
     */
    boolean onCodeReceived(int code);


    void release();
}
