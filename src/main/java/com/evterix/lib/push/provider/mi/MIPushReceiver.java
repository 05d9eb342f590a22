/*
 * Turns PushMessageReceiver callbacks into calls on channel, each tagged "MI". Register results
 * from either command callback report success with the first command argument as the token, or
 * failure through onRegisterToken. Alias results go to notifyAliasSuccess or notifyAliasFailed.
 * Clicked notifications are rebuilt as JSON and passed to notifyEvent, while arrived ones are only
 * logged in debug mode.
 */
package com.evterix.lib.push.provider.mi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import push.channel.PushChannelHolder;
import push.util.MessageJson;
import push.util.PushLog;

import java.util.List;

import org.json.JSONObject;

public class MIPushReceiver extends PushMessageReceiver implements PushChannelHolder {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first argument, or null when the list is null or empty; on a successful register it
        // is forwarded as the token.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                channel.onRegisterSuccess("MI", cmdArg1);
            } else {
                channel.onRegisterToken("MI");
            }
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                channel.notifyAliasSuccess("MI");
            } else {
                channel.notifyAliasFailed("MI");
            }

        } else if (MiPushClient.COMMAND_UNSET_ALIAS.equals(command)) {
            message.getResultCode();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        // Nothing is forwarded for arrived messages; in debug mode the extra map, plus any
        // non-empty title and content, is only logged.
        if (channel.isDebug()) {
            JSONObject data = null;
            try {
                String title = message.getTitle();
                String content = message.getDescription();
                data = new JSONObject(message.getExtra());
                if (!TextUtils.isEmpty(title)) {
                    data.put("title", title);
                }
                if (!TextUtils.isEmpty(content)) {
                    data.put("content", content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PushLog.logPrefixed(data.toString());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        JSONObject data = null;
        try {
            String title = message.getTitle();
            String content = message.getDescription();
            // The JSON starts from the extra map, and title and content are added only when
            // non-empty. For example, extra {k=v} with title "Hi" and an empty description gives
            // {"k":"v","title":"Hi"}.
            data = new JSONObject(message.getExtra());
            if (!TextUtils.isEmpty(title)) {
                data.put("title", title);
            }
            if (!TextUtils.isEmpty(content)) {
                data.put("content", content);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed. data stays null if the JSONObject could not be
            // built, or is partly filled if a later put failed.
            e.printStackTrace();
        }
        if (channel.isDebug()) {
            PushLog.logPrefixed(data.toString());
        }

        // The event is sent only when the JSON was built; its type is derived from that same
        // object by MessageJson.getPushInfoType.
        if (data != null) {
            channel.notifyEvent("MI", MessageJson.getPushInfoType(data), data);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Repeats the register branch of onCommandResult, so a register outcome reaches channel
        // through whichever callback delivers it.
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                channel.onRegisterSuccess("MI", cmdArg1);
            } else {
                channel.onRegisterToken("MI");
            }
        }
    }
}
