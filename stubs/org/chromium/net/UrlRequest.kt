/*
 * Stand-in for Cronet's API (org.chromium.net), which is not on the build's class path: a request the Cronet engine
 * runs; the OkHttp-over-Cronet interceptor cancels those whose call was cancelled. Only the member the tree calls.
 */
package org.chromium.net

abstract class UrlRequest {
    /** Cancels the request; a cancelled request reports no more results. */
    abstract fun cancel()
}
