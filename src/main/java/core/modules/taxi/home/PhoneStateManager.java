package core.modules.taxi.home;

/**
 * Whether the driver is on a phone call, as the call receiver last heard.
 */
public class PhoneStateManager {
    private static final PhoneStateManager INSTANCE = new PhoneStateManager();

    private volatile boolean calling;

    public static PhoneStateManager getInstance() {
        return INSTANCE;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isCalling() {
        return calling;
    }
}
