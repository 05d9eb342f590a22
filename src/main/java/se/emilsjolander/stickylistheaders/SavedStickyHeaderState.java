/*
 * Saved view state that carries the superclass state plus one extra Parcelable. writeToParcel
 * writes the base state and then the wrapped state, and the Parcel constructor reads them back in
 * that same order, so the two must stay aligned. CREATOR rebuilds instances through the Parcel
 * constructor. The class-loader variant passes the given loader on for reading the wrapped state.
 * The plain variant passes null.
 */
package se.emilsjolander.stickylistheaders;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state that wraps another parcelable state.
 */
public class SavedStickyHeaderState extends View.BaseSavedState  {

    public final Parcelable wrappedState;

    public SavedStickyHeaderState(Parcelable superState, Parcelable wrappedState) {
        super(superState);

        this.wrappedState = wrappedState;
    }

    public SavedStickyHeaderState(Parcel in, ClassLoader loader) {

        super(in);

        // super(in) has already consumed the base state, so the next item in the parcel is the
        // wrapped one.
        this.wrappedState = in.readParcelable(loader);
    }



    /**
     * Getter for the header's wrapped View's parcelable (returned by it's
     * {@link android.view.View#onSaveInstanceState()})
     */
    public Parcelable getWrappedState() {
        return wrappedState;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // Has to follow the superclass write to match the read order in the Parcel constructor.
        out.writeParcelable(wrappedState, flags);
    }

    /**
     * Implementing ClassLoaderCreator lets the system supply a class loader when one is available.
     * The inner state can then be unparceled with that loader instead of null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static class ParcelCreator implements Creator<SavedStickyHeaderState>, ClassLoaderCreator<SavedStickyHeaderState> {

        @Override
        public SavedStickyHeaderState[] newArray(int size) {
            return new SavedStickyHeaderState[size];
        }

        @Override
        public SavedStickyHeaderState createFromParcel(Parcel source, ClassLoader loader) {
            return new SavedStickyHeaderState(source, loader);
        }

        @Override
        public SavedStickyHeaderState createFromParcel(Parcel source) {
            return new SavedStickyHeaderState(source, null);
        }
    }

    public static final Parcelable.Creator<SavedStickyHeaderState> CREATOR = new ParcelCreator();
}
