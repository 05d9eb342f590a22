package app.util3;

import com.google.gson.Gson;

public class GsonUtils {
    public static volatile Gson gson;
    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    public static String toJson(Object o) {
        String s = null;
        try {
            s = getGson().toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static <T> T fromJson(String s, Class<T> entityClass) {
        T objects = null;
        try {
            objects = getGson().fromJson(s, entityClass);
        } catch (Exception e) {
            // 输出错误信息
            e.printStackTrace();
        }
        return objects;
    }
}
