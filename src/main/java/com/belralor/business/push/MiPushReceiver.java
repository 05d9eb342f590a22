/*
 * Handles callbacks from the Xiaomi push SDK. A successful "register" result stores the
 * registration id and a success status on the MiPushHelper singleton, and any other result code
 * stores a failure status. onReceiveRegisterResult also sets the alias first and then calls
 * PushManager.updateRegister; onCommandResult updates the helper without that call. Results of
 * other commands are kept in fields of this receiver that are read only by log lines. A clicked
 * notification is turned into one JSON object for MsgCenter, while arrived and pass-through
 * messages are only logged.
 */
package com.belralor.business.push;

import android.content.Context;
import android.text.TextUtils;

import com.belralor.library.util.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 小米推送服务接收器
 */
public class MiPushReceiver extends PushMessageReceiver {

    private final static String TAG = "MIPUSH_TAG";

    /**
     * These hold the arguments of the last successful command of each kind. They live on this
     * receiver instance and are read only when building log text.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onReceivePassThroughMessage is called. " + message.toString());

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onNotificationMessageArrived is called. " + message.toString());

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onNotificationMessageClicked is called. " + message.toString());

        try {
            String title = message.getTitle();
            String content = message.getDescription();
            // The SDK's extra map becomes the JSON payload. Non-empty title and description are
            // added under "title" and "content", replacing any keys of the same name. For example,
            // extras {"id":"7"} with title "A" and an empty description give
            // {"id":"7","title":"A"}. Any exception is caught, and nothing is then forwarded.
            JSONObject extras = new JSONObject(message.getExtra());
            if (!TextUtils.isEmpty(title)) {
                extras.put("title", title);
            }
            if (!TextUtils.isEmpty(content)) {
                extras.put("content", content);
            }
            MsgCenter.getInstance().pushReceived(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list yields null for each absent position. For example, a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 counts as success. Any other code marks the registration as
            // failed and leaves regId unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                MiPushHelper.getInstance().regId = mRegId;
                MiPushHelper.getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_SUCCESS;
            } else {
                MiPushHelper.getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_FAIL;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Both set-alias and unset-alias store their first argument as mAlias.
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time carries two arguments, which are stored as the start time and the
                // end time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        LogUtil.d(TAG, "onCommandResult is called. command = " + command + " message.getResultCode() = " + message.getResultCode()
                + ", mRegId = " + mRegId + ", mAlias = " + mAlias);

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The alias is set before the token and status are updated.
                MiPushHelper.setAlias();
                mRegId = cmdArg1;
                MiPushHelper.getInstance().regId = mRegId;
                MiPushHelper.getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_SUCCESS;
            } else {
                MiPushHelper.getInstance().pushStatus = PushHelper.PUSH_STATUS_REGISTER_FAIL;
            }
            // updateRegister runs after both success and failure, once pushStatus has been set,
            // but only for the "register" command.
            PushManager.getInstance().updateRegister();
        }
        LogUtil.d(TAG, "onReceiveRegisterResult is called. command = " + command + " message.getResultCode() = " + message.getResultCode()
                + ", mRegId = " + mRegId + ", mAlias = " + mAlias);

    }
}
