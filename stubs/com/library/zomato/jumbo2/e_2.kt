/*
 * Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves: what the app
 * supplies to it, under the names the app overrides.
 */
package com.library.zomato.jumbo2

import android.content.Context

interface e_2 {
    fun x(): Context
    fun s(): Boolean
    fun getAppVersion(): String
    fun getVersionString()
    fun y(): HashMap<String, String>
    fun u()
    fun p()
    fun z()
    fun t(): Int
    fun getUserId(): String
    fun getSource()
    fun F()
    fun v()
    fun B()
    fun r()
    fun logAndPrintException(e: Throwable?)
    fun D()
    fun A()
    fun E()
    fun w()
    fun C()
    fun q(): String?

    /** Told after a debug event is logged; the merchant app does nothing then. */
    fun onDebugEventLogged() {}

    /** The header values the app sends with every payload: its parameters ([y]). */
    fun getHeaderInfo(): Map<String, String> = y()
}
