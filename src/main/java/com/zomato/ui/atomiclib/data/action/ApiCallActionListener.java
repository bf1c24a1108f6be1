package com.zomato.ui.atomiclib.data.action;

import okhttp3.Request;

/**
 * Hears how an api-call action went: started, answered, or failed with the request that was sent. A Java
 * interface, so that its implementers may take the response and request as nullable or not (both forms are in the tree).
 */
public interface ApiCallActionListener {
    void onStarted();

    void onSuccess(ApiCallActionResponse response);

    void onFailure(ApiCallActionResponse response, Request request);
}
