/*
 * Stand-in for the in-house commons kit's performance tracking (com.zomato.commons.perftrack), which no registry
 * serves: each finished call of a tag's client goes to the analytics stand-in (Jumbo) with its timings.
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.Jumbo
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class NetworkPerformanceTracker(private val tag: String?) {
    /** Reports [response] to [request]: its url, code, protocol and how long the server took. */
    fun track(request: Request, response: Response) {
        val payload = JSONObject()
            .put("tag", tag)
            .put("url", request.url.toString())
            .put("method", request.method)
            .put("code", response.code)
            .put("protocol", response.protocol.toString())
            .put("duration_ms", response.receivedResponseAtMillis - response.sentRequestAtMillis)
        Jumbo.sendEvent("app_request_metrics", "REQUEST_COMPLETED", payload)
    }
}
