/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: what the app supplies to
 * the kit's network layer and commons, under the names the app overrides. The network kit (RetrofitHelper)
 * reads the headers, cookie jar and timeouts from it and reports each response to it.
 */
package com.zomato.commons.common

import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

interface e_2 {
    fun isTestBuild(): Boolean
    fun c(cache: String?)
    fun B(url: String)
    fun F(url: HttpUrl): String
    fun q()
    fun p(): String?
    fun v()
    /** Headers sent with every request. */
    fun D(): HashMap<String, String>
    /** Called with every response the kit receives. */
    fun u(request: Request, response: Response)
    fun C()
    fun S(request: Request)
    fun z()
    /** The cookie jar of the kit's client. */
    fun Z(): CookieJar
    fun A()
    fun g0(): OkHttpClient?
    fun j(): Boolean
    fun e0(): Boolean
    fun s(): Boolean
    fun Q(): Int
    fun N()
    fun r(): Boolean
    /** Connect timeout, seconds. */
    fun y(): Int
    fun a0(): Boolean
    fun f0(): Boolean
    fun h0()
    /** Read timeout, seconds. */
    fun V(): Int
    fun K(): Boolean
    fun M(): Boolean
    fun T(): Boolean
    fun I()
    fun x()
    fun t()
    fun Y()

    /** A call on the kit's Cronet path is about to be sent; the app's hook, nothing by default. */
    fun onRequestStarted(request: Request) {}

    /** A call to one of the kit's own hosts ([url]) succeeded on the Cronet path; the app's hook, nothing by default. */
    fun onRequestSucceeded(url: String) {}

    /** Logs [e] and prints its stack trace. */
    fun logAndPrintException(e: Throwable?)

    /** The app's version name. */
    fun getAppVersion(): String
}
