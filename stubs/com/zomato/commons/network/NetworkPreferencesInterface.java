/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the preference
 * contract an app hands the kit through CommonsNetworkConfig. Only the members the app calls.
 */
package com.zomato.commons.network;

import android.util.Pair;

public interface NetworkPreferencesInterface {
    /** The server every service of this config talks to, ending in '/'. */
    String getApiEndpoint();

    void setBaseUrl(String baseUrl);

    String getAccessToken();

    void setAccessToken(String accessToken);

    void setCookie(Pair<String, String> cookie);

    void setBasicAuthCredentials(Pair<String, String> credentials);

    boolean isTestBuild();

    boolean isStagingServerEnabled();
}
