package app.message;

/**
 * ---------------------------------------
 * Implement listeners | notify entities
 * ---------------------------------------
 *
 * @see Subscribe
 *
 */
public abstract class MessageListener {

    /** Flag whether run on UI thread */
    public boolean runOnUi;

    public MessageListener() {
    }

    /**
     * Returns this so register can pass it straight to addListener. A listener added straight to a
     * topic keeps the default runOnUi of false.
     */
    public MessageListener setRunOnUi(boolean runOnUi) {
        this.runOnUi = runOnUi;
        return this;
    }

    public abstract void onMessage(Message2 msg);

}
