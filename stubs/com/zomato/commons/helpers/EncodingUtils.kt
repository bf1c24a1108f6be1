/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: text encoding for request
 * bodies (URL encoding, UTF-8).
 */
package com.zomato.commons.helpers

import java.net.URLEncoder

object EncodingUtils {
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
