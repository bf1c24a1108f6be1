/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: hears how a
 * call the kit made on a caller's behalf went.
 */
package com.zomato.commons.network

interface ApiCallbackListener {
    fun onSuccess(response: Any?)

    fun onFailure(throwable: Throwable?)
}
