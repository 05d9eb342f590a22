// Stand-in for the SIP call SDK (sdk.pjsip.core, the vendor API and PJSIP front end; not served by a registry): called members only.
package sdk.pjsip.core.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The SDK's event log: error and warning events with a detail, kept and written to the log. */
public class EventLog {
    public static final String LOGIN_ERROR = "login_error";
    public static final String SERVER_ERROR = "server_error";
    public static final List<String> events = new ArrayList<>();

    public static synchronized void error(String event, String detail) {
        events.add(event + ":" + detail);
        Log.e("EventLog", event + " " + detail);
    }

    public static synchronized void warn(String event, String detail) {
        events.add(event + ":" + detail);
        Log.w("EventLog", event + " " + detail);
    }
}
