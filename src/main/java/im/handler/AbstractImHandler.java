/*
 * Base for IM listeners: every ImListener callback here is an empty default, so a subclass
 * overrides only the events it handles. The static mainHandler is shared by all subclasses for
 * posting work to the main thread.
 */
package im.handler;

import android.os.Handler;
import android.os.Looper;

import com.evterix.imlib.entity.IMBiddingEntity;
import com.evterix.imlib.entity.IMChatEntity;
import com.evterix.imlib.entity.IMLocEntity;
import com.evterix.imlib.entity.IMPushEntity;

import im.client.ImDispatcher.ImListener;

import java.util.List;

public abstract class AbstractImHandler implements ImListener {

    /**
     * Bound to the main looper, so it posts to the main thread whichever thread loads this class.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());


    public void init(LocationConfig config) {

    }

    /**
     * Subclasses must supply stop and reconfigure, while init has an empty default and may be left
     * alone.
     */
    public abstract void stop();

    @Override
    public void onLocations(List<IMLocEntity> entities, String reqSid) {

    }

    @Override
    public void onChatMessages(List<IMChatEntity> entities, String mid, int flag) {

    }


    @Override
    public void onPushMessages(List<IMPushEntity> entities) {

    }
    @Override
    public void onBiddingEntities(List<IMBiddingEntity> entities) {

    }


    @Override
    public void onChatAck(String fid, long packgeId, int code) {

    }

    public abstract void reconfigure(LocationConfig config);

}
