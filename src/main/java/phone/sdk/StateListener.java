/*
 * Base class with an empty state callback that SDK users subclass to hear login and conference
 * state changes.
 */
package phone.sdk;

public class StateListener {

    /**
     * 状态变更回调
     */
    public void onStateChanged(boolean loginState, boolean inConference) {

    }
}
