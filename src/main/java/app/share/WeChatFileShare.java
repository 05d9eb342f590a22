/*
 * Sends a local file to a WeChat chat through the open SDK, titled with the given text. For files
 * above 10 MiB it raises the SDK's size limit.
 */
package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信文件share
 *
 */
public class WeChatFileShare {

    public static final int MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024;

    public static void shareFile(Context ctx, String title, String filePath) {
        WXFileObject fileObj = new WXFileObject();
        int contentLength = (int) new File(filePath).length();
        // A file above 10 MiB gets a limit 512 bytes over its length, so 12,582,912 bytes gives
        // 12,583,424. Smaller files keep the object's default limit.
        if (contentLength > MAX_FILE_SIZE_BYTES) {
            contentLength += 512;
            fileObj.setContentLengthLimit(contentLength);
        }
        fileObj.setFilePath(filePath);

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true);
        // The app is registered with the API before sendReq is called.
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);

    }

}
