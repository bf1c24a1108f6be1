/*
 * Stand-in for the in-house network kit's Retrofit callback (com.zomato.commons.network), which no registry serves:
 * a call's answer is handled on the main thread by the subclass's handleResponse (a failure by its own onFailure).
 */
package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NetworkCallback : Callback<Any?> {

    abstract fun handleResponse(call: Call<*>, response: Response<*>)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        Handler(Looper.getMainLooper()).post { handleResponse(call, response) }
    }
}
