/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: the app's error logger,
 * under the names the app overrides.
 */
package com.zomato.commons.common

interface b_2 {
    fun E(ex: Throwable?)
    fun logAndPrintException(e: Throwable?)
}
