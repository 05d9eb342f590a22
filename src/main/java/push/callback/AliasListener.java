/*
 * Callback telling whether setting the given alias succeeded.
 */
package push.callback;

public interface AliasListener {

    void onAliasResult(String alias, boolean isSuccess);
}
