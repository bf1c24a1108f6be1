/*
 * Stand-in for the in-house image loader (com.zomato.zimageloader), which no registry serves: what the app
 * supplies to it, under the names the app overrides.
 */
package com.zomato.zimageloader

interface e_2 {
    /** Receives the failures of image loads. */
    fun logAndPrintException(e: Throwable?)
}
