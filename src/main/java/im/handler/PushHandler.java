package im.handler;

import android.text.TextUtils;

import com.evterix.imlib.entity.IMPushEntity;
import com.belralor.taxidriver.app.TaxiDriverApplication;

import app.ad.util.TrackEventUtils;
import app.push.MessageCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns IM push messages into app push handling plus a tracking event. For each non-null entity
 * with extras, it copies the extras and adds push type, title, content and timestamp. It then
 * builds a params map from those values and passes both maps to MessageCenter and to the
 * T_sjd_basic_app_getpush tracking event.
 */
public class PushHandler extends AbstractImHandler {

    @Override
    public void init(LocationConfig config) {

    }


    @Override
    public void stop() {

    }

    @Override
    public void reconfigure(LocationConfig config) {

    }


    @Override
    public void onPushMessages(List<IMPushEntity> messages) {
        for (IMPushEntity entity : messages) {
            if (entity == null) continue;

            Map<String, String> pushData = new HashMap<>(entity.getExtras());
            // Entities with no extras are skipped entirely, even when they have a title or
            // content.
            if (pushData.size() > 0) {
                try {
                    // These keys overwrite any extras that have the same names.
                    pushData.put("pushInfoType", String.valueOf(entity.getPushType()));
                    pushData.put("title", entity.getTitle());
                    pushData.put("content", entity.getContent());
                    pushData.put("timestamp", entity.getTimestamp() + "");


                    Map<String, Object> params = new HashMap<>();
                    params.put("push_id", pushData.get("pushId"));
                    params.put("type", String.valueOf(entity.getPushType()));
                    params.put("pushGroup", pushData.get("pushGroup"));
                    params.put("source", pushData.get("source"));
                    params.put("activityId", pushData.get("activityId"));
                    params.put("taskId", pushData.get("taskId"));
                    params.put("title", pushData.get("title"));
                    String content = pushData.get("content");
                    // When content is empty, the broadcast extra is used in its place.
                    if (TextUtils.isEmpty(content)) {
                        content = pushData.get("broadcast");
                    }
                    params.put("content", content);
                    params.put("push_app_ground_type", TaxiDriverApplication.isBackgroundState() ? 0 : 1);   // 0 后台   1 前台

                    MessageCenter.getInstance().onPushReceived(pushData, params);
                    TrackEventUtils.onHarleyTEvent("T_sjd_basic_app_getpush", params);
                } catch (Exception ex) {
                    // The catch is per entity, so one failing push does not stop the rest of the
                    // batch.
                    ex.printStackTrace();
                }
            }
        }
    }

    public PushHandler() {

    }

    /**
     * Holder idiom: the instance is created on the first getInstance call.
     */
    public static PushHandler getInstance() {
        return PushHandlerHolder.getInstance();
    }

    public static final class PushHandlerHolder {
        public final static PushHandler INSTANCE = new PushHandler();

        public static PushHandler getInstance() {
            return INSTANCE;
        }
    }
}
