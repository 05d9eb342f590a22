package app.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent flag 处理工具类
 * <p>
 * 提供在 startActivity 之前为 Intent 添加必要 flag 的方法。
 */
public class IntentFlags {
    public static final String TAG = "IntentCheck";

    /**
     * 如果 Context 不是 Activity 且 Intent 尚未设置 FLAG_ACTIVITY_NEW_TASK，则自动添加该 flag。
     * <p>
     * 必须在 startActivity 之前调用。
     *
     * @param intent Intent 对象
     * @param ctx    用于检查当前上下文是否为 Activity
     */
    public static void addNewTaskFlag(Intent intent, Context ctx) {
        // Only a non-Activity context whose intent lacks FLAG_ACTIVITY_NEW_TASK gets the flag; an
        // Activity context or an already flagged intent is left unchanged.
        try {
            boolean alreadyFlag = (!(ctx instanceof Activity)) &&
                    (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0;
            if (alreadyFlag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            // Any failure, such as a null intent, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
