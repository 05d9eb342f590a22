/*
 * Tracks one edge coordinate of a view, chosen by a ViewPlace, and reports changes to a single
 * Listener. The constructor registers for layout and attach events and reads the current edge.
 * Every layout updates offset and notifies the listener, and setListener notifies at once when an
 * edge is already known. Detaching from the window unregisters both callbacks and drops the
 * listener.
 */
package app.nav.walk;

import android.view.View;

import com.evterix.dordetec.entity.ViewPlace;

public class ViewEdgeTracker implements View.OnLayoutChangeListener,View.OnAttachStateChangeListener{

    public View view;

    public ViewPlace place;

    /**
     * For TOP this is the view's bottom, for LEFT its right, for RIGHT its left and for BOTTOM its
     * top, in parent coordinates. For example, a TOP bar laid out from 0 to 120 gives 120.
     */
    public int offset = 0;

    public interface Listener{
        void onEdgeChanged(ViewEdgeTracker tracker);

        void onEdgeDetached(ViewEdgeTracker tracker);
    }

    public Listener listener;

    public ViewEdgeTracker(View view , ViewPlace place){
        this.view = view;
        this.place = place;
        this.view.addOnLayoutChangeListener(this);
        this.view.addOnAttachStateChangeListener(this);
        // Before the first layout these getters return 0, so offset stays 0 until onLayoutChange
        // runs.
        if(this.place == ViewPlace.TOP){
            this.offset = view.getBottom();
        }else if(place == ViewPlace.LEFT){
            this.offset = view.getRight();
        }else if(place == ViewPlace.RIGHT){
            this.offset = view.getLeft();
        }else if(place == ViewPlace.BOTTOM){
            this.offset = view.getTop();
        }
    }

    public ViewPlace getPlace(){
        return place;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // offset follows every layout; only the listener call needs a listener.
        if(this.place == ViewPlace.TOP){
            this.offset = bottom;
        }else if(place == ViewPlace.LEFT){
            this.offset = right;
        }else if(place == ViewPlace.RIGHT){
            this.offset = left;
        }else if(place == ViewPlace.BOTTOM){
            this.offset = top;
        }

        if(listener != null)
            listener.onEdgeChanged(ViewEdgeTracker.this);

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Once detached, the tracker is finished: onViewAttachedToWindow does nothing, so
        // reattaching the view does not register it again.
        this.view.removeOnAttachStateChangeListener(this);
        this.view.removeOnLayoutChangeListener(this);
        if(listener != null){
            listener.onEdgeDetached(this);
            listener = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // An offset of 0 is taken to mean not yet laid out, so a view whose edge really sits at 0
        // gets no immediate callback.
        if(listener != null && offset != 0)
            listener.onEdgeChanged(ViewEdgeTracker.this);

    }
}
