// Stand-in for the vivo push SDK, a remote push service not served by a registry, under the names the app imports: called members only.
package app.vendor.vivo;

public interface VivoCallback {
    /** 0 on success. */
    void onStateChanged(int state);
}
