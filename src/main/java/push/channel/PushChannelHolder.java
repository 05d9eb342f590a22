/*
 * Exposes one PushManager, read from the PushAgent singleton when this interface is initialized,
 * as a constant for implementing classes.
 */
package push.channel;

import com.evterix.lib.push.PushAgent;

import push.core.PushManager;

public interface PushChannelHolder {
    PushManager channel = PushAgent.getInstance().getDispatcher();
}
