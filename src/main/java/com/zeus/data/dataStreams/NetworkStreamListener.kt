package com.zeus.data.dataStreams

import com.zeus.data.models.SimpleEvent
import com.zomato.commons.network.NetworkObserver
import okhttp3.Request
import okhttp3.Response

/**
 * Logs each network call's answer in [source] (its method and path, its body, its status and host); with a [log],
 * adds one line a call to it too.
 */
class NetworkStreamListener(
    private val source: EventSource,
    private val log: StringBuilder? = null,
) : NetworkObserver {
    override fun onResponse(request: Request, response: Response) {
        val title = request.method + " " + request.url.encodedPath
        val detail = response.code.toString() + " " + request.url.host
        // The body is peeked, so the caller still reads it whole.
        val body = runCatching { response.peekBody(MAX_BODY_BYTES).string() }.getOrDefault("")
        source.add(SimpleEvent(title, body, detail))
        log?.let { synchronized(it) { it.append(title).append(' ').append(detail).append('\n') } }
    }

    private companion object {
        const val MAX_BODY_BYTES = 256L * 1024
    }
}
