package app.im.aidl;

import com.evterix.imlib.impl.IMException;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.evterix.imlib.impl.impacket.ChatWrapper;
import com.evterix.imlib.impl.impacket.LocWrapper;
import com.evterix.imlib.impl.impacket.OrderRefreshWrapper;
import com.evterix.imlib.impl.impacket.PushWrapper;
import com.evterix.imlib.impl.impacket.SCLocWrapper;

import java.util.List;

/**
 * What the socket client reports to the IM service: connection ready or failed, read status,
 * and each kind of synced message.
 */
public interface IMListener {
    void onReady();

    void onError(IMException e);

    void onStatus(String sid, long timestamp, int type);

    void onPush(List<PushWrapper> pushList);

    void onChat(List<ChatWrapper> wrappers, String sid, int subType);

    void onBidding(List<BiddingWrapper> wrappers);

    void onLocations(int subType, List<LocWrapper> wrappers, String sessionId);

    void onSCLocations(List<SCLocWrapper> wrappers);

    void onOrderRefresh(List<OrderRefreshWrapper> wrappers);
}
