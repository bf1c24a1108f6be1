/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: url clean-up
 * before a url or one of its parts is used.
 */
package com.zomato.commons.network.utils

object UrlUtil {
    /** [url] without surrounding blanks and with its inner spaces encoded. */
    @JvmStatic
    fun prepareURL(url: String): String = url.trim().replace(" ", "%20")
}
