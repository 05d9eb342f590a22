/*
 * Turns incoming push payloads into app actions by registering, in registerPushCallbacks, one
 * MessageCenter listener per pushType, each with an onPush and an onNotice callback that receive
 * the payload as a JSONObject. Most onPush callbacks open something: an activity, the message
 * center, a deep-link URL, or PushNavigation with the raw payload. The onNotice callbacks
 * variously store the payload through handleNotice and saveNoticeMessage, post integer event codes
 * on the MessageBus singleton, speak text through DispatchManager or VoiceCache, show a dialog on
 * the top activity, or update the current ride in SctxOrderManager. Handlers that need a numeric
 * ID parse it from a string themselves and return early or skip steps when it is missing or
 * unparseable. None of the listeners exist until registerPushCallbacks has run, and the only
 * static state written here is voiceNoticed.
 */
package app.push2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tortelix.library.QoE;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.account.activity.WalletActivity;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.carsharing.model.CarSharingOrderPushEntity;
import com.belralor.taxidriver.carsharingv2.view.TogetherRideDetailActivity;
import com.belralor.taxidriver.chat.activity.ChatActivity;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.entity.BidOrderResultEntity;
import com.belralor.taxidriver.message.activity.MessageActivity;
import com.belralor.taxidriver.order.activity.OrderInfoActivity;
import com.belralor.taxidriver.verify.activity.CarListActivity;
import com.belralor.taxidriver.voice.VoiceEntityWrapper;

import dida.log.AppLog;
import app.prefs.PrefStore;
import app.message.MessageBus;
import app.util3.DebugLog;
import app.util3.PhoneUtils;
import app.util3.GsonUtils;
import app.build.router.DeepLinkRouter;
import app.ad.util.TrackEventUtils;
import app.ad.util.PushNavigation;
import carsharing.dialog.PassengerCancelDialog;
import carsharing.dialog.TogetherRideNotifyDialog;
import app.db.message.MessageDb;
import app.driver.util.VoiceCache;
import app.map.ride2.RideMapUtils;
import app.dispatch.DispatchManager;
import app.push.MessageCenter;
import app.logs.upload.LogRecallHelper;
import app.map.ride.SctxManager;
import app.map.ride.SctxOrderManager;
import app.config3.AppConfig;
import app.order.track.RideOrderTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息处理器
 *
 * 根据 pushType 将推送消息分发到对应的处理器。
 *
 * 包含：
 * - 注册推送监听器（registerPushCallbacks）
 * - 消息中心操作
 */
public class PushHandler {

    /**
     * Within this class it serves only as the listener key for pushType 2015 (the car-list push).
     * Types below it, such as 121, 601, 901 and 2001 to 2014, are registered too, so it does not
     * mark the lower edge of what is handled.
     */
    public static final int PUSH_TYPE_START = 2015;
    /**
     * Within this class it serves only as the listener key for pushType 2039; 2040 and 2041 are
     * registered after it, so it does not mark the upper edge of what is handled.
     */
    public static final int PUSH_TYPE_END = 2039;

    public static boolean pushEnabled = false;
    /**
     * Set to true by the pushType 2024 notice handler once that payload carries a nonzero pushId;
     * nothing in this class sets it back to false.
     */
    public static boolean voiceNoticed = false;

    /**
     * 处理 notice 类型推送
     *
     * 保存通知消息到本地数据库。
     */
    public static void handleNotice(JSONObject jsonObject) {
        // The notice handlers call this wrapper rather than saveNoticeMessage directly, so storing
        // the notice is the step they share, usually done first; everything beyond storing lives
        // in the individual listeners.
        saveNoticeMessage(jsonObject);
    }

    /**
     * 打开消息中心
     */
    public static void openMessageCenter(JSONObject jsonObject) {
        // Reads the snake_case keys push_class and push_class_name, not the camelCase pushClass
        // and pushClassName that saveNoticeMessage stores.
        launchMessageActivity(jsonObject);
    }

    /**
     * 保存通知消息到本地数据库
     */
    public static void saveNoticeMessage(JSONObject jsonObject) {
        // Copies display fields from the payload into a new row; every text field uses optString,
        // so a missing key is stored as an empty string rather than null.
        NoticeMessage noticeMessage = new NoticeMessage();
        // optString supplies "0" only when the key is absent, giving type 0; a present but empty
        // or non-numeric value makes parseInt throw NumberFormatException, which is not caught
        // here, so the calling listener stops before anything is saved.
        noticeMessage.setPushInfoType(Integer.parseInt(jsonObject.optString("pushInfoType", "0")));
        // The stored time is the local clock at the moment the notice is handled, not a time taken
        // from the payload.
        noticeMessage.setPushTime(System.currentTimeMillis());
        noticeMessage.setTitle(jsonObject.optString("title"));
        noticeMessage.setUrl(jsonObject.optString("url"));
        noticeMessage.setContent(jsonObject.optString("content"));
        // The image URL is read from the short key "m".
        noticeMessage.setImageUrl(jsonObject.optString("m"));
        noticeMessage.setPushClass(jsonObject.optString("pushClass"));
        noticeMessage.setPushClassName(jsonObject.optString("pushClassName"));
        noticeMessage.setTempMessage(jsonObject.optString("tempMessage"));
        // Every new notice starts unread, stored as the string "0" rather than a number or
        // boolean.
        noticeMessage.setRead("0");

        // The save runs through the database's async API, and the result arrives in the callback;
        // event 401 is posted only when the save reports success, so a failed save produces no
        // refresh event and no other signal.
        MessageDb.getInstance().saveAsync(noticeMessage, (success) -> {
            if (success) {
                MessageBus.getInstance().postEmpty(401);
            }
        });
    }

    /**
     * 从 JSON 中解析 pushId，解析失败时返回 -1
     */
    public static long getPushId(@NonNull JSONObject jsonObject) {
        // optString yields an empty string for a missing key, which parseLong rejects. Examples:
        // {"pushId":"123"} returns 123, while {} or {"pushId":"12a"} returns -1. A payload
        // carrying "-1" also returns -1, so that value does not by itself mean the parse failed.
        long pushId;
        try {
            pushId = Long.parseLong(jsonObject.optString("pushId"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pushId = -1;
        }
        return pushId;
    }

    /**
     * 启动消息中心 Activity
     */
    public static void launchMessageActivity(JSONObject jsonObject) {
        // Both arguments fall back to empty strings when the keys are missing.
        MessageActivity.launchWithPush(
           jsonObject.optString("push_class"),
           jsonObject.optString("push_class_name")
        );
    }

    /**
     * 注册所有推送类型的监听器
     */
    public static void registerPushCallbacks() {

        // ========================================================================
        // pushType 121
        // ========================================================================
        MessageCenter.getInstance().addListener(121, new MessageCenter.Listener() {
            // pushType 121 stores the notice and then posts empty event 402 unconditionally,
            // separate from the 401 event that only a successful save produces.
            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
                MessageBus.getInstance().postEmpty(402);
            }

            // No onPush action for 121.
            @Override
            public void onPush(JSONObject jsonObject) {
                // 无 push 处理
            }
        });

        // ========================================================================
        // 系统消息 (pushType 601)
        // ========================================================================
        MessageCenter.getInstance().addListener(601, new MessageCenter.Listener() {
            // pushType 601 opens the message center on push and only stores the payload on notice.
            @Override
            public void onPush(JSONObject jsonObject) {
                openMessageCenter(jsonObject);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // 打开与发送者的聊天 (pushType 703)
        // ========================================================================
        MessageCenter.getInstance().addListener(703, new MessageCenter.Listener() {
            // pushType 703 opens a chat with the sender; the notice callback below does nothing.
            @Override
            public void onPush(JSONObject jsonObject) {
                // The explicit "" default together with the isEmpty check means a payload without
                // a sender opens nothing.
                String sender = jsonObject.optString("sender", "");
                if (!TextUtils.isEmpty(sender)) {
                    ChatActivity.startChat(sender);
                }
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
            }
        });

        // ========================================================================
        // 上传日志 (pushType 901)
        // ========================================================================
        MessageCenter.getInstance().addListener(901, new MessageCenter.Listener() {
            // pushType 901 acts only on notice; the push callback is empty.
            @Override
            public void onPush(JSONObject jsonObject) {
                // 无 push 处理
            }

            // A 901 notice asks the app to upload its logs: it records the request in preferences
            // and starts the log service with the payload's parameters.
            @Override
            public void onNotice(JSONObject jsonObject) {
                AppLog.verbose("pushReceived: pushType = 901", new Object[]{});
                // The preference flag is written before the service is started, so the request
                // stays recorded even when starting the service fails.
                PrefStore.getInstance().putInt("sp_server_request_recall_logs", 1);
                // 日志上传
                Intent intent = new Intent("com.belralor.booking.service.logs.recall");
                // Missing keys fall back to 0 or "", and the values are copied into the LOG_SIZE,
                // LOG_DATE, NET_WORK_TYPE and LOG_ID extras under the custom action set on the
                // intent.
                int logSize = jsonObject.optInt("logSize", 0);
                String logDate = jsonObject.optString("logDate", "");
                int netWorkType = jsonObject.optInt("netWorkType", 0);
                String logId = jsonObject.optString("logId", "");

                intent.putExtra("LOG_SIZE", logSize);
                intent.putExtra("LOG_DATE", logDate);
                intent.putExtra("NET_WORK_TYPE", netWorkType);
                intent.putExtra("LOG_ID", logId);
                // Uses the application context, so the log service can start without any activity
                // on screen.
                LogRecallHelper.startLogService(TaxiDriverApplication.getContext(), intent);
            }
        });

        // ========================================================================
        // 乘客付款 (pushType 2001)
        // ========================================================================
        MessageCenter.getInstance().addListener(2001, new MessageCenter.Listener() {
            // pushType 2001 (passenger payment): push opens the payload URL through the deep-link
            // router, only when that URL is non-empty.
            @Override
            public void onPush(JSONObject jsonObject) {
                String url = jsonObject.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkRouter.getInstance().route(url, null, null);
                }
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                // The notice is stored first, whatever the offLine flag says, and the fare is
                // announced only afterwards.
                handleNotice(jsonObject);

                String pushId = jsonObject.optString("pushId");
                String price = jsonObject.optString("price");
                String offLine = jsonObject.optString("offLine");
                String content = jsonObject.optString("content");
                int msgLevel = jsonObject.optInt("msg_level");

                // Speaks only when offLine is exactly the string "0"; a missing key gives "" and
                // stays silent. A msg_level of 0, which is also what a missing key gives, becomes
                // level 2.
                if ("0".equals(offLine)) {
                    if (msgLevel == 0) {
                        msgLevel = 2;
                    }

                    // Server-supplied content wins; otherwise the text is built from price.
                    // Example: offLine "0", no msg_level, empty content, price "25" gives the fare
                    // sentence with 25 at level 2 under the "PAY_" prefix.
                    if (!TextUtils.isEmpty(content)) {
                        VoiceCache.playVoice("PAY_", content, msgLevel);
                    }else{
                        VoiceCache.playVoice("PAY_", "收到车费" + price + "元", msgLevel);
                    }
                }

                // There is no positive-ID check here: "0" still posts event 502 with 0. A missing
                // or bad pushId is caught, which skips the event and the map refresh, but the
                // voice has already played by then.
                try {
                    long pushIdLong = Long.parseLong(pushId);
                    MessageBus.getInstance().post(502, pushIdLong);
                    RideMapUtils.refreshSctxFor(pushIdLong);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // ========================================================================
        // 乘客已取消订单 (pushType 2002)
        // ========================================================================
        MessageCenter.getInstance().addListener(2002, new MessageCenter.Listener() {
            // pushType 2002 (passenger cancelled): push opens order details in mode 0.
            @Override
            public void onPush(JSONObject jsonObject) {
                // Long.valueOf("") throws for a missing ID and is caught; only exactly 0 is
                // skipped, so a negative ID still launches the screen.
                String pushId = jsonObject.optString("pushId", "");
                try {
                    long pushIdLong = Long.valueOf(pushId);
                    if (pushIdLong != 0) {
                        OrderInfoActivity.launch(pushIdLong, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                // Stores the notice before any ID check, so even a payload with no usable pushId
                // is saved.
                handleNotice(jsonObject);
                String pushId = jsonObject.optString("pushId");
                long pushIdLong = 0;
                try {
                    // stopUnit runs only when parsing succeeds, because it sits after the parse
                    // inside the try; it also runs for 0 or negative IDs, since the range check
                    // comes afterwards.
                    pushIdLong = Long.parseLong(pushId);
                    QoE.stopUnit("unit_order");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (pushIdLong <= 0) {
                    return;
                }

                // Event 501 and the map refresh both get the cancelled order's ID.
                MessageBus.getInstance().post(501, pushIdLong);
                RideMapUtils.refreshSctxFor(pushIdLong);

                String content = jsonObject.optString("content");
                int msgLevel = jsonObject.optInt("msg_level");
                // Content is spoken under the "CANCLE_" prefix with level 0 raised to 2; without
                // content the whole payload goes out as event 506 instead, and nothing is spoken
                // here.
                if (!TextUtils.isEmpty(content)) {
                    VoiceCache.playVoice("CANCLE_", content, msgLevel == 0 ? 2 : msgLevel);
                } else {
                    MessageBus.getInstance().post(506, jsonObject);
                }

                // Runs after the event and voice steps, so the dialog attempt cannot block them.
                showParentRideDialog(pushIdLong, jsonObject);
            }

            // Shows the passenger-cancel dialog only when the payload's taxiride string is JSON
            // whose rideType is 16. Example: {"rideType":"16",...} shows it; rideType "1" returns
            // silently; a missing rideType makes parseInt("") throw, which is caught and shows
            // nothing.
            private void showParentRideDialog(long pushIdLong, @NonNull JSONObject jsonObject) {
                // 解析taxiride的JSON字符串
                String taxiride =jsonObject.optString("taxiride");
                if (TextUtils.isEmpty(taxiride)) {
                    return;
                }

                CarSharingOrderPushEntity entity = new CarSharingOrderPushEntity(pushIdLong);
                try {
                    JSONObject object = new JSONObject(taxiride);
                    int rideJoinType = Integer.parseInt(object.optString("rideType"));
                    if (rideJoinType != 16) {
                        return;
                    }
                    entity.setRideJoinType(rideJoinType);
                    entity.setAvatar(object.optString("avatar"));
                    entity.setNickname(object.optString("nickname"));
                    entity.setStartAddr(object.optString("startAddr"));
                    entity.setEndAddr(object.optString("endAddr"));
                    // This dialog always marks the ride as real-time, whatever taxiride says.
                    entity.setIsRealTime(1);

                    // With no top activity there is nowhere to attach the dialog, so it is skipped
                    // without a retry.
                    Activity topActivity = LiteApplication.getTopActivity();

                    if (topActivity != null) {
                        new PassengerCancelDialog(topActivity).setOrder(entity).show();
                    }
                } catch (JSONException | NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // ========================================================================
        // pushType 2004
        // ========================================================================
        MessageCenter.getInstance().addListener(2004, new MessageCenter.Listener() {
            // pushType 2004: push opens the message center; notice stores the payload, then posts
            // empty event 301.
            @Override
            public void onPush(JSONObject jsonObject) {
                openMessageCenter(jsonObject);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
                MessageBus.getInstance().postEmpty(301);
            }
        });

        // ========================================================================
        // pushType 2005
        // ========================================================================
        MessageCenter.getInstance().addListener(2005, new MessageCenter.Listener() {
            // pushType 2005 matches 2004 except that the notice posts event 302.
            @Override
            public void onPush(JSONObject jsonObject) {
                openMessageCenter(jsonObject);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
                MessageBus.getInstance().postEmpty(302);
            }
        });

        // ========================================================================
        // pushType 2006
        // ========================================================================
        MessageCenter.getInstance().addListener(2006, new MessageCenter.Listener() {
            // pushType 2006: push passes the payload to PushNavigation with 0 as the second
            // argument; notice only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                PushNavigation.handlePushPayload(jsonObject, 0);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2008
        // ========================================================================
        MessageCenter.getInstance().addListener(2008, new MessageCenter.Listener() {
            // pushType 2008 behaves exactly like 2006.
            @Override
            public void onPush(JSONObject jsonObject) {
                PushNavigation.handlePushPayload(jsonObject, 0);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2009
        // ========================================================================
        MessageCenter.getInstance().addListener(2009, new MessageCenter.Listener() {
            // pushType 2009: push goes through PushNavigation like 2006.
            @Override
            public void onPush(JSONObject jsonObject) {
                PushNavigation.handlePushPayload(jsonObject, 0);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                // The payload is stored first; after that, only a positive pushId goes on to post
                // event 2301 and then stop the "unit_order" QoE unit. A missing, bad, zero or
                // negative ID ends the callback after the save.
                handleNotice(jsonObject);
                long pushIdLong = 0;
                try {
                    pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (pushIdLong <= 0) {
                    return;
                }

                MessageBus.getInstance().post(2301, pushIdLong);
                QoE.stopUnit("unit_order");
            }
        });

        // ========================================================================
        // 抢单结果推送 (pushType 2010)
        // ========================================================================
        MessageCenter.getInstance().addListener(2010, new MessageCenter.Listener() {
            // pushType 2010 (bid result) has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push function
            }

            // This notice is not stored; it only turns the bid result into event 503.
            @Override
            public void onNotice(JSONObject jsonObject) {
                // 抢单结果
                String pushId = jsonObject.optString("pushId");
                // rideType defaults to 1.
                int rideType = 1;
                long pushIdLong = 0;
                // The pushId is parsed first, and a failure there skips the rideType parse,
                // leaving pushId 0 so the check below returns. If the pushId parses but rideType
                // does not, rideType falls back to 1 and the ID is kept: pushId "88" with no
                // rideType gives (88, 1).
                try {
                    pushIdLong = Long.parseLong(pushId);
                    String rideTypeVal = jsonObject.optString("rideType");
                    rideType = Integer.parseInt(rideTypeVal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rideType = 1;
                }


                if (pushIdLong <= 0) {
                    return;
                }

                // The status string is passed on as-is, or empty when it is missing.
                String data = jsonObject.optString("status");
                // Parsed into a raw List and assigned to List<String> without a check, so the
                // element types are whatever the JSON parser produces.
                List<String> vals = GsonUtils.fromJson(jsonObject.optString("newBidMessageColor"), List.class);
                BidOrderResultEntity result = new BidOrderResultEntity(pushIdLong, data, vals);
                // Event 503 carries the result together with the ride type as a Pair.
                MessageBus.getInstance().post(503, new Pair<>(result, rideType));
            }
        });

        // ========================================================================
        // pushType 2011
        // ========================================================================
        MessageCenter.getInstance().addListener(2011, new MessageCenter.Listener() {
            // pushType 2011: push opens the wallet without needing an activity context; notice
            // only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                WalletActivity.launchFromAppContext();
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2012
        // ========================================================================
        MessageCenter.getInstance().addListener(2012, new MessageCenter.Listener() {
            // pushType 2012 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // The raw payload is posted as event 2303 without being stored, leaving interpretation
            // to the receivers.
            @Override
            public void onNotice(JSONObject jsonObject) {
                MessageBus.getInstance().post(2303, jsonObject);
            }
        });

        // ========================================================================
        // pushType 2013
        // ========================================================================
        MessageCenter.getInstance().addListener(2013, new MessageCenter.Listener() {
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // pushType 2013 only posts empty event 1301; the payload is neither read nor stored.
            @Override
            public void onNotice(JSONObject jsonObject) {
                MessageBus.getInstance().postEmpty(1301);
            }
        });

        // ========================================================================
        // pushType 2014
        // ========================================================================
        MessageCenter.getInstance().addListener(2014, new MessageCenter.Listener() {
            // pushType 2014 behaves exactly like 2006.
            @Override
            public void onPush(JSONObject jsonObject) {
                PushNavigation.handlePushPayload(jsonObject, 0);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // 打开车辆列表 (pushType 2015)
        // ========================================================================
        MessageCenter.getInstance().addListener(PUSH_TYPE_START, new MessageCenter.Listener() {
            // pushType 2015, registered through PUSH_TYPE_START: push opens the car list; notice
            // only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                CarListActivity.startFromApp();
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2016
        // ========================================================================
        MessageCenter.getInstance().addListener(2016, new MessageCenter.Listener() {
            // pushType 2016: push opens the message center; notice only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                openMessageCenter(jsonObject);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // service_orange 页面 (pushType 2017)
        // ========================================================================
        MessageCenter.getInstance().addListener(2017, new MessageCenter.Listener() {
            // pushType 2017 ignores the payload and always routes to the fixed H5 page.
            @Override
            public void onPush(JSONObject jsonObject) {
                // A relative path; AppConfig.buildH5Url turns it into the full URL handed to the
                // router.
                String n = "didataxi/service_orange/index.html";
                DeepLinkRouter.getInstance().route(
                        AppConfig.buildH5Url(n),
                        null,
                        null
                );
            }

            // No notice action for 2017.
            @Override
            public void onNotice(JSONObject jsonObject) {

            }
        });

        // ========================================================================
        // pushType 2018
        // ========================================================================
        MessageCenter.getInstance().addListener(2018, new MessageCenter.Listener() {
            // pushType 2018: push brings the app's top activity forward; notice only writes a log
            // entry.
            @Override
            public void onPush(JSONObject jsonObject) {
                TaxiDriverApplication.startTopActivity();
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                DebugLog.logCallerError("pushReceived 2018");
            }
        });

        // ========================================================================
        // pushType 2019
        // ========================================================================
        MessageCenter.getInstance().addListener(2019, new MessageCenter.Listener() {
            // pushType 2019 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // Not stored; a positive pushId is posted as event 1001 and then as 2302, in that
            // order, and a missing or non-positive ID posts nothing.
            @Override
            public void onNotice(JSONObject jsonObject) {
                String pushId = jsonObject.optString("pushId");
                long pushIdLong = 0;
                try {
                    pushIdLong = Long.parseLong(pushId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (pushIdLong <= 0) {
                    return;
                }

                MessageBus.getInstance().post(1001, pushIdLong);
                MessageBus.getInstance().post(2302, pushIdLong);
            }
        });

    // ========================================================================
    // 播报 opMsg (pushType 2020)
    // ========================================================================
    MessageCenter.getInstance().addListener(2020, new MessageCenter.Listener() {
        // pushType 2020 has no push action.
        @Override
        public void onPush(JSONObject jsonObject) {
            // no push
        }

        // Not stored. opMsg is spoken at level 2 even when it is missing, in which case the text
        // is empty, and then the whole payload is posted as event 1601.
        @Override
        public void onNotice(JSONObject jsonObject) {
            String opMsg = jsonObject.optString("opMsg");
            DispatchManager.getInstance().speak(new VoiceEntityWrapper(opMsg, 2));
            MessageBus.getInstance().post(1601, jsonObject);
        }
    });

    // ========================================================================
    // pushType 2021 - 不处理
    // ========================================================================
    MessageCenter.getInstance().addListener(2021, new MessageCenter.Listener() {
        // pushType 2021 is registered with two empty callbacks, so it has no effect here.
        @Override
        public void onPush(JSONObject jsonObject) {
            // no push
        }

        @Override
        public void onNotice(JSONObject jsonObject) {
        }
    });

    // ========================================================================
    // pushType 2022 - 不处理
    // ========================================================================
    MessageCenter.getInstance().addListener(2022, new MessageCenter.Listener() {
        // pushType 2022 is registered with two empty callbacks, so it has no effect here.
        @Override
        public void onPush(JSONObject jsonObject) {
            // no push
        }

        @Override
        public void onNotice(JSONObject jsonObject) {
        }
    });

    // ========================================================================
    // pushType 2023
    // ========================================================================
    MessageCenter.getInstance().addListener(2023, new MessageCenter.Listener() {
        // pushType 2023: push opens order details in mode 0.
        @Override
        public void onPush(JSONObject jsonObject) {
            // A parse failure is only logged and leaves 0. The check is ==0, not <=0, so a
            // negative pushId still opens the screen.
            long pushIdLong = 0;
            try {
                pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
            } catch (NumberFormatException e) {
                DebugLog.logVerbose(e.getMessage());
            }
            if (pushIdLong == 0) {
                return;
            }
            OrderInfoActivity.launch(pushIdLong, 0);
        }

        // The ID check runs before handleNotice, so unlike 2001 or 2002 a 2023 notice without a
        // usable pushId is not stored.
        @Override
        public void onNotice(JSONObject jsonObject) {
            long pushIdLong = 0;
            try {
                pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
            } catch (NumberFormatException e) {
                DebugLog.logVerbose(e.getMessage());
            }
            if (pushIdLong == 0) {
                return;
            }
            handleNotice(jsonObject);
            String voiceMessage = jsonObject.optString("voicecontent");
            // voicecontent is spoken at level 1 only when present.
            if (!TextUtils.isEmpty(voiceMessage)) {
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(voiceMessage, 1));
            }
            // Events 1301 and 102 are posted empty, and the order ID follows as event 1002.
            MessageBus.getInstance().postEmpty(1301);
            MessageBus.getInstance().postEmpty(102);
            MessageBus.getInstance().post(1002, pushIdLong);
        }
    });

    // ========================================================================
    // pushType 2024
    // ========================================================================
    MessageCenter.getInstance().addListener(2024, new MessageCenter.Listener() {
        // pushType 2024 has no push action.
        @Override
        public void onPush(JSONObject jsonObject) {
            // 无 push 处理
        }

        // Not stored. A pushId that is missing or zero ends the callback; any other value,
        // negative included, sets voiceNoticed before any voice is played.
        @Override
        public void onNotice(JSONObject jsonObject) {
            long pushIdLong = 0;
            try {
                pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
            } catch (NumberFormatException e) {
                DebugLog.logVerbose(e.getMessage());
            }

            if (pushIdLong == 0) {
                return;
            }

            voiceNoticed = true;

            // The null default means a missing key gives null, which TextUtils.isEmpty treats as
            // empty, so nothing is spoken.
            String voiceMessage = jsonObject.optString("voicecontent", null);
            if (!TextUtils.isEmpty(voiceMessage)) {
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(voiceMessage, 1));
            }

            MessageBus.getInstance().postEmpty(1301);
            MessageBus.getInstance().postEmpty(102);
            // 有监听者时交给监听者处理，否则直接打开订单详情
            if (MessageBus.getInstance().hasListeners((short) 1003)) {
                MessageBus.getInstance().post(1003, pushIdLong);
            } else {
                RideMapUtils.refreshSctxFor(pushIdLong);
                OrderInfoActivity.launch(pushIdLong, 0);
            }
        }
    });

    // ========================================================================
    // pushType 2025
    // ========================================================================
    MessageCenter.getInstance().addListener(2025, new MessageCenter.Listener() {
        // pushType 2025: push starts the "unit_order" QoE unit and opens order details in mode 2,
        // which differs from the mode 0 used by 2002 and 2023.
        @Override
        public void onPush(JSONObject jsonObject) {
            String pushId = jsonObject.optString("pushId", "");
            try {
                long pushIdLong = Long.valueOf(pushId);
                if (pushIdLong != 0) {
                    QoE.startUnit("unit_order");
                    OrderInfoActivity.launch(pushIdLong, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On notice the voice is played first, before the ID is checked, so even a payload without
        // a valid pushId is announced, possibly with empty text.
        @Override
        public void onNotice(JSONObject jsonObject) {
            String pushId = jsonObject.optString("pushId", "");
            String voiceMessage = jsonObject.optString("voicecontent", "");
            DispatchManager.getInstance().speak(new VoiceEntityWrapper(voiceMessage, 2));
            // All steps share one catch, so a throw from any of them skips the ones after it.
            // Example: if launch throws, setListening(true) and trackRide never run. A missing
            // pushId fails in valueOf and skips storing too.
            try {
                long pushIdLong = Long.valueOf(pushId);
                if (pushIdLong != 0) {
                    handleNotice(jsonObject);
                    QoE.startUnit("unit_order");

                    OrderInfoActivity.launch(pushIdLong, 2);
                    DispatchManager.getInstance().setListening(true);
                    RideOrderTracker.trackRide(pushIdLong);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    // ========================================================================
    // pushType 2026
    // ========================================================================
    MessageCenter.getInstance().addListener(2026, new MessageCenter.Listener() {
        // pushType 2026 has no push action.
        @Override
        public void onPush(JSONObject jsonObject) {
            // no push
        }

        // Stores the notice and speaks voicecontent at level 2 unconditionally before the ID
        // parse. A parse failure skips only event 1004, and "0" is still posted, since there is no
        // range check.
        @Override
        public void onNotice(JSONObject jsonObject) {
            handleNotice(jsonObject);
            String voiceMessage = jsonObject.optString("voicecontent");
            DispatchManager.getInstance().speak(new VoiceEntityWrapper(voiceMessage, 2));
            try {
                long pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
                MessageBus.getInstance().post(1004, pushIdLong);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    });

        // ========================================================================
        // pushType 2027
        // ========================================================================
        MessageCenter.getInstance().addListener(2027, new MessageCenter.Listener() {
            // pushType 2027: push routes a non-empty URL; notice does nothing.
            @Override
            public void onPush(JSONObject jsonObject) {
                String url = jsonObject.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkRouter.getInstance().route(url, null, null);
                }
            }

            @Override
            public void onNotice(JSONObject jsonObject) {

            }
        });

        // ========================================================================
        // 行程状态更新 (pushType 2028)
        // ========================================================================
        MessageCenter.getInstance().addListener(2028, new MessageCenter.Listener() {
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // Trip status update. A missing status defaults to "0" and is dropped by the 1..8
            // range check; statuses 5 to 8 also post event 507.
            @Override
            public void onNotice(JSONObject jsonObject) {
                String status = jsonObject.optString("status", "0");
                try {
                    int statusInt = Integer.parseInt(status);
                    if (statusInt < 1 || statusInt > 8) {
                        return;
                    }
                    // The pushId is parsed after the range check; a failure here is caught by the
                    // outer catch, so nothing below runs, not even the 1301 and 102 events.
                    long pushIdLong = Long.parseLong(jsonObject.optString("pushId"));
                    if (statusInt >= 5) {
                        MessageBus.getInstance().post(507, pushIdLong);
                    }
                    // With no order-detail screen alive, only the in-memory ride is updated, and
                    // only when its ID matches; otherwise event 1001 hands the order ID to that
                    // screen.
                    if (!LiteApplication.hasActivityOfClass(OrderInfoActivity.class)) {
                        // 订单详情页不在时，仅更改当前行程的状态
                        SctxOrderManager manager = SctxManager.getInstance().getRideManager();
                        // The match key is the environment prefix from AppConfig concatenated with
                        // the decimal order ID.
                        String environRideId = AppConfig.getNonOnlineEnv() + pushIdLong;
                        if (manager != null && manager.isRideIdMatch(environRideId)) {
                            // Mapping: 2 marks the ride started, 3 cancels it, 4 marks the driver
                            // arrived, and 5 to 8 finish it; status 1 changes nothing here except
                            // businessStatus below. Example: status "6", pushId "42" posts 507,
                            // calls finishRide with prefix+"42", and sets businessStatus to 6.
                            if (statusInt == 2) {
                                manager.markRideStarted(environRideId);
                            } else if (statusInt == 3) {
                                manager.cancelRide(environRideId);
                            } else if (statusInt == 4) {
                                manager.markDriverArrived(environRideId);
                            } else if (statusInt > 4) {
                                manager.finishRide(environRideId);
                            }
                            // businessStatus is written after the transition call, and only when a
                            // current ride object exists.
                            if (manager.getCurrentRide() != null) {
                                manager.getCurrentRide().businessStatus = statusInt;
                            }
                        }
                    } else {
                        MessageBus.getInstance().post(1001, pushIdLong);
                    }
                    // Reached on both branches, as long as the status was in range and the pushId
                    // parsed.
                    MessageBus.getInstance().postEmpty(1301);
                    MessageBus.getInstance().postEmpty(102);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // ========================================================================
        // pushType 2029
        // ========================================================================
        MessageCenter.getInstance().addListener(2029, new MessageCenter.Listener() {
            // pushType 2029: push brings the top activity forward, like 2018; notice only logs
            // verbosely.
            @Override
            public void onPush(JSONObject jsonObject) {
                TaxiDriverApplication.startTopActivity();
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                AppLog.verbose("pushReceived: pushType = 2029", new Object[]{});
            }
        });

        // ========================================================================
        // pushType 2030
        // ========================================================================
        MessageCenter.getInstance().addListener(2030, new MessageCenter.Listener() {
            // pushType 2030: no push action; notice only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2031
        // ========================================================================
        MessageCenter.getInstance().addListener(2031, new MessageCenter.Listener() {
            // pushType 2031: no push action; notice only stores.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                handleNotice(jsonObject);
            }
        });

        // ========================================================================
        // pushType 2032
        // ========================================================================
        MessageCenter.getInstance().addListener(2032, new MessageCenter.Listener() {
            // pushType 2032 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // Posts empty event 1302 without reading or storing the payload.
            @Override
            public void onNotice(JSONObject jsonObject) {
                MessageBus.getInstance().postEmpty(1302);
            }
        });

        // ========================================================================
        // pushType 2033
        // ========================================================================
        MessageCenter.getInstance().addListener(2033, new MessageCenter.Listener() {
            // pushType 2033 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                // Storing is skipped only when pushClass is exactly "0"; a missing pushClass gives
                // "", which is not "0", so that notice is stored.
                if (!TextUtils.equals("0", jsonObject.optString("pushClass"))) {
                    handleNotice(jsonObject);
                }
                // Spoken at level 2 whether or not the notice was stored, and even when
                // voicecontent is empty.
                String voiceMessage = jsonObject.optString("voicecontent");
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(voiceMessage, 2));
            }
        });

        // ========================================================================
        // pushType 2034
        // ========================================================================
        MessageCenter.getInstance().addListener(2034, new MessageCenter.Listener() {
            // pushType 2034 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
                // no push
            }

            // Posts empty event 107 without reading or storing the payload.
            @Override
            public void onNotice(JSONObject jsonObject) {
                MessageBus.getInstance().postEmpty(107);
            }
        });

        // ========================================================================
        // 拼车详情 (pushType 2036)
        // ========================================================================
        MessageCenter.getInstance().addListener(2036, new MessageCenter.Listener() {
            // pushType 2036 (carpool detail): push opens the detail screen for a positive
            // togetherId, and a failed parse leaves 0, which returns.
            @Override
            public void onPush(JSONObject jsonObject) {
                long togetherId = 0;
                try {
                    togetherId = Long.parseLong(jsonObject.optString("togetherId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (togetherId <= 0) {
                    return;
                }

                // Only the exact string "1" counts as a new parent ride; the entity argument is
                // null, so the screen gets no preloaded data from the push.
                String isNewParentRideStr = jsonObject.optString("isNewParentRide");
                TogetherRideDetailActivity.launch(togetherId, "1".equals(isNewParentRideStr), null);
            }

            // Not stored. It needs a positive togetherId, then speaks broadcast at level 2 even
            // when that text is empty, builds an entity, opens the detail screen and posts event
            // 2206.
            @Override
            public void onNotice(JSONObject jsonObject) {
                long togetherId = 0;
                try {
                    togetherId = Long.parseLong(jsonObject.optString("togetherId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (togetherId <= 0) {
                    return;
                }

                String broadcast = jsonObject.optString("broadcast");
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(broadcast, 2));

                CarSharingOrderPushEntity pushEntity = new CarSharingOrderPushEntity(togetherId);
                pushEntity.setRideJoinType(jsonObject.optInt("rideJoinType"));
                pushEntity.setTogetherStatus(jsonObject.optInt("togetherStatus"));
                pushEntity.setIsNewParentRide(jsonObject.optString("isNewParentRide"));
                // When the entity does not report a new parent ride, its details come from the
                // taxiride JSON string. A missing taxiride yields "", which the JSONObject
                // constructor rejects and which is caught, leaving the entity with only the fields
                // set above.
                if (!pushEntity.isNewParentRide()) {
                    // 非新主单时从 taxiride 的json字符串中解析详情
                    String taxirideJson = jsonObject.optString("taxiride");
                    try {
                        JSONObject object = new JSONObject(taxirideJson);
                        // id is parsed first, so a missing or bad id throws before any other field
                        // is copied and leaves those fields unset.
                        pushEntity.setId(Long.parseLong(object.optString("id")));
                        pushEntity.setAvatar(object.optString("avatar"));
                        pushEntity.setNickname(object.optString("nickname"));
                        pushEntity.setStartAddr(object.optString("startAddr"));
                        pushEntity.setEndAddr(object.optString("endAddr"));
                        pushEntity.setPeopleNum(object.optInt("peopleNum"));
                        pushEntity.setStatus(object.optInt("status"));
                        pushEntity.setIsRealTime(object.optInt("isRealTime"));
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The screen opens even after a parse failure, with whatever the entity holds, and
                // event 2206 follows it.
                TogetherRideDetailActivity.launch(togetherId, pushEntity.isNewParentRide(), pushEntity);

                MessageBus.getInstance().post(2206, togetherId);
            }
        });

        // ========================================================================
        // 乘客取消拼车，弹窗提示 (pushType 2037)
        // ========================================================================
        MessageCenter.getInstance().addListener(2037, new MessageCenter.Listener() {
            // pushType 2037 has no push action.
            @Override
            public void onPush(JSONObject jsonObject) {
            }

            // Not stored. Like 2036 it needs a positive togetherId, but broadcast is spoken only
            // when non-empty.
            @Override
            public void onNotice(JSONObject jsonObject) {
                long togetherId = 0;
                try {
                    togetherId = Long.parseLong(jsonObject.optString("togetherId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (togetherId <= 0) {
                    return;
                }

                String broadcast = jsonObject.optString("broadcast");
                if (!TextUtils.isEmpty(broadcast)) {
                    DispatchManager.getInstance().speak(new VoiceEntityWrapper(broadcast, 2));
                }

                CarSharingOrderPushEntity pushEntity =  new CarSharingOrderPushEntity(togetherId);
                pushEntity.setRideJoinType(jsonObject.optInt("rideJoinType"));
                pushEntity.setCancelParentRide(jsonObject.optString("isCancelParent"));
                // 从 taxiride 的json字符串中解析详情
                String taxirideJson = jsonObject.optString("taxiride");
                // The dialog appears only if every step up to setIsRealTime succeeds and a top
                // activity exists; a JSON or ID parse failure drops it without any message.
                try {
                    JSONObject object = new JSONObject(taxirideJson);
                    pushEntity.setId(Long.parseLong(object.optString("id")));
                    pushEntity.setAvatar(object.optString("avatar"));
                    pushEntity.setNickname(object.optString("nickname"));
                    pushEntity.setStartAddr(object.optString("startAddr"));
                    pushEntity.setEndAddr(object.optString("endAddr"));
                    pushEntity.setPeopleNum(object.optInt("peopleNum"));
                    pushEntity.setStatus(object.optInt("status"));
                    pushEntity.setIsRealTime(object.optInt("isRealTime"));

                    Activity activity = LiteApplication.getTopActivity();
                    if (activity != null) {
                        new PassengerCancelDialog(activity).setOrder(pushEntity).show();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

                // Posted after the catch, so event 2206 fires for every positive togetherId
                // whether or not the dialog appeared.
                MessageBus.getInstance().post(2206, togetherId);
            }
        });

        // ========================================================================
        // pushType 2038
        // ========================================================================
        MessageCenter.getInstance().addListener(2038, new MessageCenter.Listener() {
            // pushType 2038: push routes a non-empty URL.
            @Override
            public void onPush(JSONObject jsonObject) {
                String url = jsonObject.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkRouter.getInstance().route(url, null, null);
                }
            }

            // Stores the notice only after a positive togetherId is confirmed, then speaks
            // broadcast at level 2 even when it is empty, and posts event 2206.
            @Override
            public void onNotice(JSONObject jsonObject) {
                long togetherId = 0;
                try {
                    togetherId = Long.parseLong(jsonObject.optString("togetherId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (togetherId <= 0) {
                    return;
                }
                handleNotice(jsonObject);

                String broadcast = jsonObject.optString("broadcast");
                DispatchManager.getInstance().speak(new VoiceEntityWrapper(broadcast, 2));

                MessageBus.getInstance().post(2206, togetherId);
            }
        });

        // ========================================================================
        // pushType 2039
        // ========================================================================
        MessageCenter.getInstance().addListener(PUSH_TYPE_END, new MessageCenter.Listener() {
            // pushType 2039, registered through PUSH_TYPE_END: push routes a non-empty URL.
            @Override
            public void onPush(JSONObject jsonObject) {
                String url = jsonObject.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkRouter.getInstance().route(url, null, null);
                }
            }

            // Uses the same pushClass rule as 2033, so a missing pushClass is stored, but nothing
            // is spoken.
            @Override
            public void onNotice(JSONObject jsonObject) {
                if (!TextUtils.equals("0", jsonObject.optString("pushClass"))) {
                    handleNotice(jsonObject);
                }
            }
        });

        // ========================================================================
        // 拼车提醒弹窗 (pushType 2040)
        // ========================================================================
        MessageCenter.getInstance().addListener(2040, new MessageCenter.Listener() {
            // pushType 2040 reads rideId, not pushId. Not stored; a missing, bad or non-positive
            // rideId returns before any dialog is created.
            @Override
            public void onNotice(JSONObject jsonObject) {
                long rideId = 0;
                try {
                    rideId = Long.parseLong(jsonObject.optString("rideId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (rideId <= 0) {
                    return;
                }

                // 在栈顶页面弹窗提醒, 没有栈顶页面则忽略
                Activity activity = LiteApplication.getTopActivity();
                if (activity != null) {
                    new TogetherRideNotifyDialog(activity, rideId).show();
                }
            }

            // No push action for 2040.
            @Override
            public void onPush(JSONObject jsonObject) {}
        });

        // ========================================================================
        // 直接拨打推送中的号码 (pushType 2041)
        // ========================================================================
        MessageCenter.getInstance().addListener(2041, new MessageCenter.Listener() {

            // Shared by onPush and onNotice, so pushType 2041 dials the same way whichever
            // callback fires.
            private void dialPhone(JSONObject jsonObject) {
                String phoneNumber = null;
                String rideId = "";
                try {
                    phoneNumber = jsonObject.optString("phoneNumber");
                    rideId = jsonObject.optString("rideId");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    rideId = "";
                }

                // A missing phoneNumber yields an empty string and returns here, so neither the
                // dial nor the tracking event happens.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }

                // Dials with the application context, so no activity needs to be in front.
                PhoneUtils.dialNumber(TaxiDriverApplication.getContext(), phoneNumber);

                // ride_id is added only when present; otherwise the event is sent with an empty
                // parameter map.
                Map<String, Object> params = new HashMap<>();
                if (!TextUtils.isEmpty(rideId)) {
                    params.put("ride_id", rideId);
                }
                TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), "sjd_driver_get_call_phone_push_2041", params);
            }

            @Override
            public void onPush(JSONObject jsonObject) {
                // Same work as the notice path; see dialPhone.
                dialPhone(jsonObject);
            }

            @Override
            public void onNotice(JSONObject jsonObject) {
                // Same work as the push path; see dialPhone.
                dialPhone(jsonObject);
            }
        });
    }
}
