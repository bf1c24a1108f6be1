/*
 * Stand-in for the in-house network kit's NetworkEventListener (com.zomato.commons.network), which no registry
 * serves: an OkHttp event listener for one call to [url] that writes how long the call took (ms, or -1 when it
 * failed) into the owner's [timings] map under the url, with the [tag] the owner gives, if any, before it.
 */
package com.zomato.commons.network

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

class NetworkEventListener(
    private val timings: HashMap<*, *>,
    private val url: String,
    private val tag: String?,
) : EventListener() {

    private var startedAt = 0L

    override fun callStart(call: Call) {
        startedAt = System.currentTimeMillis()
    }

    override fun callEnd(call: Call) {
        record(System.currentTimeMillis() - startedAt)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        record(-1L)
    }

    @Suppress("UNCHECKED_CAST")
    private fun record(millis: Long) {
        val key = tag?.let { "$it:$url" } ?: url
        synchronized(timings) { (timings as HashMap<String, Long>)[key] = millis }
    }
}
