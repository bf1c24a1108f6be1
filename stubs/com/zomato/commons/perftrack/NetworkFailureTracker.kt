/*
 * Stand-in for the in-house commons kit's performance tracking (com.zomato.commons.perftrack), which no registry
 * serves: a call that failed without an answer is given a stand-in response carrying the failure, and reported
 * to the analytics stand-in (Jumbo).
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.Jumbo
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

object NetworkFailureTracker {
    /** Code of a response that no server sent (the call failed before an answer came). */
    const val NO_RESPONSE_CODE = 0

    /** A response to [request] that stands for the failure [ex]: no server code, the failure as its message. */
    @JvmStatic
    fun createErrorResponse(ex: Exception, request: Request, protocol: Protocol, tag: String?): Response {
        val now = System.currentTimeMillis()
        return Response.Builder()
            .request(request)
            .protocol(protocol)
            .code(NO_RESPONSE_CODE)
            .message(ex.message ?: ex.javaClass.simpleName)
            .body("".toResponseBody(null))
            .sentRequestAtMillis(now)
            .receivedResponseAtMillis(now)
            .build()
    }

    /** Reports the failed call [request] (its stand-in [response], failure [errorName]) made through [chain]. */
    @JvmStatic
    fun trackFailure(request: Request, response: Response, chain: Interceptor.Chain, errorName: String, tag: String?) {
        val payload = JSONObject()
            .put("tag", tag)
            .put("url", request.url.toString())
            .put("method", request.method)
            .put("error", errorName)
            .put("message", response.message)
            .put("protocol", response.protocol.toString())
            .put("read_timeout_ms", chain.readTimeoutMillis())
        Jumbo.sendEvent("app_request_metrics", "REQUEST_FAILED", payload)
    }
}
