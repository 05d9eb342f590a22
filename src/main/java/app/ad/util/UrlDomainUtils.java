/*
 * Decides whether a URL is first-party from its host. The last label must be com, and the label
 * before it must equal one of three fixed names, ignoring case.
 */
package app.ad.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;

public class UrlDomainUtils {

    public static final String CARPOOL_DOMAIN = "samplecarpool";
    public static final String TRAVEL_DOMAIN = "sampletravel";
    public static final String TAXI_DOMAIN = "samplecab";

    /**
     * Returns the second-to-last dot-separated label, so "m.samplecab.com" gives "samplecab". A
     * host with no dot gives null.
     */
    public static String getSecondLevelDomain(@NonNull URL url) {
        String secondLevelDomain = null;
        final String host = url.getHost();
        if (host != null) {
            final String[] hostParts = host.split("\\.");
            if (hostParts.length >= 2) {
                secondLevelDomain = hostParts[hostParts.length - 2];
            }
        }
        return secondLevelDomain;
    }

    /**
     * Returns the last label, such as "com". A host with no dot comes back whole.
     */
    public static String getTopLevelDomain(@NonNull URL url) {
        final String host = url.getHost();
        String topLevelDomain = host;
        if (host != null) {
            final String[] hostParts = host.split("\\.");
            if (hostParts.length >= 1) {
                topLevelDomain = hostParts[hostParts.length - 1];
            }
        }
        return topLevelDomain;
    }

    /**
     * A null URL, such as one that failed to parse, is never first-party. "samplecab.com.cn" fails
     * because its last label is "cn".
     */
    public static boolean isFirstPartyUrl(@Nullable URL url) {
        boolean isFirstPartyUrl = false;
        if (url != null) {
            final String topLevelDomain = getTopLevelDomain(url);
            if (topLevelDomain != null && !topLevelDomain.isEmpty() && "com".equalsIgnoreCase(topLevelDomain)) {
                final String secondLevelDomain = getSecondLevelDomain(url);
                if (secondLevelDomain != null && !secondLevelDomain.isEmpty() && (CARPOOL_DOMAIN.equalsIgnoreCase(secondLevelDomain) ||
                        TRAVEL_DOMAIN.equalsIgnoreCase(secondLevelDomain) ||
                        TAXI_DOMAIN.equalsIgnoreCase(secondLevelDomain))) {
                    isFirstPartyUrl = true;
                }
            }
        }
        return isFirstPartyUrl;
    }
}
