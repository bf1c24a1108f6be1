/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the listeners that
 * hear of every call the kit's services make (RetrofitHelper tells them of each answer).
 */
package com.zomato.commons.network

import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CopyOnWriteArrayList

/** Hears of a call's answer; runs on the network thread. */
interface NetworkObserver {
    fun onResponse(request: Request, response: Response)
}

object NetworkObservers {
    @JvmField
    val observers: MutableList<NetworkObserver> = CopyOnWriteArrayList()

    @JvmStatic
    fun notifyResponse(request: Request, response: Response) {
        observers.forEach { it.onResponse(request, response) }
    }
}
