/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The SDK's HTTP calls: a connection opened with its method and headers, a body written, the answer checked.
 */
package com.microsoft.clarity.n

import java.net.HttpURLConnection
import java.net.URL

object f_2 {
    /** A connection to [url] for [method] with [headers] set (not yet connected). */
    @JvmStatic
    fun b(url: String, method: String, headers: Map<String, String>): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            headers.forEach { (name, value) -> setRequestProperty(name, value) }
        }

    /** Writes [body] as the request's content. */
    @JvmStatic
    fun e(connection: HttpURLConnection, body: ByteArray) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body) }
    }

    /** Whether the server answered with success (2xx). */
    @JvmStatic
    fun f(connection: HttpURLConnection): Boolean = connection.responseCode in 200..299
}
