/*
 * Holds static endpoint bases. apiBaseUrl starts empty and must be assigned before the calls that
 * build URLs from it.
 */
package app.api;

public class ApiConfig {
    public static  String apiBaseUrl  = "";
    public static String callcenterDomainUrl = "https://login.account.example/account/get_callcenter_domain";
    public static String callBaseUrl  = "https://a6-test.callcenter.example/inte/vendor/video/call";
}
