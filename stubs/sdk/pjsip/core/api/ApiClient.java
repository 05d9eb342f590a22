// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The vendor's account API (token, login, service lookup). The vendor's cloud is not here: an
 * answer exists only where a test put one (setToken, setLoginAnswer, setServiceAnswer); every
 * other request fails. Answers come on a worker thread, as from the network.
 */
public class ApiClient {
    private static final ApiClient instance = new ApiClient();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, String>> logins = new HashMap<>();
    private final Map<String, Map<String, String>> services = new HashMap<>();

    public static ApiClient getInstance() {
        return instance;
    }

    public synchronized void setToken(String account, String token) {
        tokens.put(account, token);
    }

    public synchronized void setLoginAnswer(String loginName, Map<String, String> answer) {
        logins.put(loginName, answer);
    }

    public synchronized void setServiceAnswer(String serviceNumber, Map<String, String> answer) {
        services.put(serviceNumber, answer);
    }

    public void fetchToken(String account, ApiCallback<String> callback) {
        String token;
        synchronized (this) {
            token = tokens.get(account);
        }
        answer(token, "账号不存在", callback);
    }

    public void login(String loginName, String password, String token, ApiCallback<Map<String, String>> callback) {
        Map<String, String> answer;
        synchronized (this) {
            answer = token != null && token.equals(ApiSession.token) ? logins.get(loginName) : null;
        }
        answer(answer, "登录失败", callback);
    }

    public void fetchServiceInfo(String serviceNumber, String token, ApiCallback<Map<String, String>> callback) {
        Map<String, String> answer;
        synchronized (this) {
            answer = token != null && token.equals(ApiSession.token) ? services.get(serviceNumber) : null;
        }
        answer(answer, "服务号不存在", callback);
    }

    private static <T> void answer(final T data, final String error, final ApiCallback<T> callback) {
        new Thread(() -> {
            if (data != null) {
                callback.onSuccess(data);
            } else {
                callback.onError(error);
            }
        }, "pjsip-api").start();
    }
}
