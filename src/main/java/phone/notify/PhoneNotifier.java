/*
 * Builds lists of NotifyRequest objects addressed to the calling app's own package and hands each
 * list to CallSender.send in one call, returning its boolean. Plain messages use the two-argument
 * request. When a NotifyConfig is supplied, its source package, title, icon, channel and priority
 * fill the longer constructor, with null passed in the slot after the message.
 */
package phone.notify;

import android.content.Context;

import app.notice.core.sender.CallSender;
import app.notice.client.api.model.NotifyConfig;
import app.notice.client.api.model.NotifyRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhoneNotifier {

    public static boolean sendToPackage(Context ctx, String message) {
        List<NotifyRequest> requests = new ArrayList<>();
        String targetPkg = ctx.getPackageName();
        requests.add(new NotifyRequest(targetPkg, message));
        return CallSender.send(ctx, requests);
    }

    public static boolean sendWithConfig(Context ctx, String message, NotifyConfig config) {
        List<NotifyRequest> requests = new ArrayList<>();
        String targetPkg = ctx.getPackageName();

        // A null config falls back to the same plain request that sendToPackage builds.
        NotifyRequest request = config == null ? new NotifyRequest(targetPkg, message) :
                new NotifyRequest(config.getSourcePackage(), targetPkg,
                        config.getTitle(), config.getIcon(), message, null,
                        config.getChannel(), config.getPriority());

        requests.add(request);
        return CallSender.send(ctx, requests);
    }

    public static boolean sendToList(Context ctx, List<String> messages) {
        List<NotifyRequest> requests = new ArrayList<>();
        String targetPkg = ctx.getPackageName();

        // A null or empty list is not rejected: CallSender.send is still called, with an empty
        // request list.
        if (messages != null && messages.size() != 0) {
            for (String message : messages) {
                NotifyRequest request = new NotifyRequest(targetPkg, message);
                requests.add(request);
            }
        }

        return CallSender.send(ctx, requests);
    }

    /**
     * Keys are messages and values are the configs to send each message with. A null map returns
     * false without calling CallSender.
     */
    public static boolean sendGrouped(Context ctx, Map<String, List<NotifyConfig>> grouped) {
        if (grouped == null) {
            return false;
        }

        String targetPkg = ctx.getPackageName();
        List<NotifyRequest> requests = new ArrayList<>();

        // Each config in a list yields one request, so a message with three configs produces three
        // requests. An empty list yields none, while a null list yields one plain request. Request
        // order follows the map's key iteration.
        for (String message : grouped.keySet()) {
            List<NotifyConfig> configs = grouped.get(message);
            if (configs != null) {
                for (NotifyConfig config : configs) {
                    NotifyRequest request = new NotifyRequest(config.getSourcePackage(), targetPkg,
                            config.getTitle(), config.getIcon(), message, null,
                            config.getChannel(), config.getPriority());
                    requests.add(request);
                }
            } else {
                NotifyRequest request = new NotifyRequest(targetPkg, message);
                requests.add(request);
            }
        }

        return CallSender.send(ctx, requests);
    }
}
