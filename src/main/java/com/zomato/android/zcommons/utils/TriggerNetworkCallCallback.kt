package com.zomato.android.zcommons.utils

import android.content.Context
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.ApiCallbackListener
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.ui.atomiclib.data.action.ApiActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * How an api-on-tap call went, told to its listeners: the caller's [interfaceProvider] only while the caller
 * ([subscriber]) is still alive, and [result] with the server's answer, or with the request on a failure
 * unless [triggerOnFailure] is false. The event's view, context and flags are the caller's; this callback
 * does not read them.
 */
class TriggerNetworkCallCallback(
    private val subscriber: WeakReference<Any>,
    private val interfaceProvider: ApiCallbackListener?,
    private val result: ApiActionListener?,
    private val data: ApiCallActionData,
    shouldUpdateWholeEvent: Boolean,
    private val commonsKitTag: String,
    eventView: WeakReference<Any>?,
    eventContext: Context?,
    isRetry: Boolean,
    private val triggerOnFailure: Boolean?
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (!response.isSuccessful) {
            onFailure(call, HttpException(response))
            return
        }
        val body = response.body()
        if (subscriber.get() != null) interfaceProvider?.onSuccess(body)
        val gson = BaseGsonParser.getGson(GsonParserType.APP, ClickActionHandlerRegistry.getNetworkTag(commonsKitTag))
        val answer = try {
            body?.let { gson.fromJson(gson.toJsonTree(it), ApiCallActionResponse::class.java) }
        } catch (e: RuntimeException) {
            AtomicInitHolder.provider?.logException(e)
            null
        }
        result?.onSuccess(answer)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        AtomicInitHolder.provider?.logException(t)
        if (subscriber.get() != null) interfaceProvider?.onFailure(t)
        // The failure's message goes with it: the app's network fails a refused call with the server's message.
        if (triggerOnFailure != false) result?.onFailure(ApiCallActionResponse(t.message), call.request())
    }
}
