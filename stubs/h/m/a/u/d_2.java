// Stand-in for ZXingLite's torch (flash light) control, under the shrunk name the app imports
// (h.m.a.u.d). No camera: the torch state is kept and reported to the listener.
package h.m.a.u;

public final class d_2 {
    public interface TorchListener {
        void onTorchChanged(Boolean on);
    }

    public boolean on;
    public TorchListener listener;

    /** Sets the listener told of each torch change. */
    public void a(TorchListener listener) {
        this.listener = listener;
    }

    /** Switches the torch on or off. */
    public void b(boolean on) {
        this.on = on;
        if (listener != null) {
            listener.onTorchChanged(on);
        }
    }
}
