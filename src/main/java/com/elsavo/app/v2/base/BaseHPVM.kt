package com.elsavo.app.v2.base

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsHolder
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the supplies screens' view models: the screen's [repository] (its server calls) and [interactor] (what
 * it makes of the answers), which each model sets up in its scope; the events its screen observes (a screen to
 * open, a tab to pick, an error, a toast); and [handleAction], where its widgets' clicks arrive.
 */
abstract class BaseHPVM<R : Any, I : Any>(app: Application) : AndroidViewModel(app) {

    lateinit var repository: R

    lateinit var interactor: I

    /** Where the model's coroutines run: the main thread, as they hand their results to the events below. */
    val launchContext: CoroutineContext = Dispatchers.Main

    val redirectionEvent = SingleLiveEvent<RedirectionController.RedirectionRequest?>()

    /** The tab a redirection picked in the host ("tab" → its name). */
    val tabSelectEvent = SingleLiveEvent<Map<String, Any?>?>()

    val errorEvent = SingleLiveEvent<HPError?>()

    val toastLiveData = SingleLiveEvent<HPToastPOJO?>()

    /** True while the screen's page loads (its loader shows). */
    val isRefreshing = MutableLiveData<Boolean>()

    /** A widget's click ([action] names it, [data] is what it carries); a model handles those of its screen. */
    open fun handleAction(data: Any?, action: String) {}

    /** What the model kept in the screen's saved state ([savedInstanceState]); a model that keeps some reads it back. */
    open fun restoreState(savedInstanceState: Bundle?) {}

    /** The screen's arguments, handed over before its first load. */
    open fun onArguments(bundle: Bundle?) {}

    /** Runs an action's call to action: the screen its type names, with its data. */
    open fun performCtaAction(action: CTAAction) {
        redirectionEvent.postValue(
            RedirectionController.RedirectionRequest(action.type, JsonUtils.toJson(action.data), arrayOf(), JsonUtils.toJson(action.trackingData))
        )
    }

    /**
     * Calls the server as [endPointData] says (its method, path, query and body) and hands the answer to
     * [onApiResponse] under [identifier]; a failed call goes to the error event.
     */
    fun handleEndPoint(endPointData: EndPointData?, identifier: String) {
        val url = endPointData?.url ?: return
        viewModelScope.launch(launchContext) {
            val repository = BaseHPRepository()
            val query = endPointData.queryParams.orEmpty()
            val body: Any = endPointData.body ?: JsonObject()
            val (json, error) = when (endPointData.method?.uppercase()) {
                "GET" -> repository.getRequest(url, query)
                "PUT" -> repository.putRequest(url, query, body)
                "DELETE" -> repository.deleteRequest(url, query, body)
                else -> repository.postRequest(url, query, body)
            }
            if (error != null) {
                errorEvent.postValue(error)
            } else {
                onApiResponse((json as? String)?.let { JsonParser.parseString(it) as? JsonObject }, identifier)
            }
        }
    }

    /** An endpoint's answer ([api] names the call); by default the toast it carries ("toast") is shown. */
    open fun onApiResponse(response: JsonObject?, api: String) {
        val toast = response?.get("toast")?.takeIf { it.isJsonObject } ?: return
        toastLiveData.postValue(com.application.services.partner.utils.GsonProvider.getGson().fromJson(toast, HPToastPOJO::class.java))
    }

    /** Logs a supplies event of this screen with its attributes (none for null). */
    fun trackEvent(event: String, attributes: Map<String, Any?>?) = Companion.trackEvent(event, attributes)

    companion object {

        /** Logs a supplies event with its attributes (none for null) to the app's analytics. */
        fun trackEvent(event: String, attributes: Map<String, Any?>?) {
            val bundle = bundleOf(*(attributes ?: emptyMap()).map { (k, v) -> k to v?.toString() }.toTypedArray())
            AnalyticsHolder.firebaseLoggerLazy.value.firebaseAnalyticsLazy.value.logEvent(event, bundle)
        }

        /** Logs a supplies event with the screen's [values] as its attributes ("value1", "value2", ...). */
        @JvmStatic
        fun trackEventWithValues(event: String, values: Array<String>) {
            trackEvent(event, values.withIndex().associate { (i, value) -> "value${i + 1}" to value })
        }

        /** The outlet the supplies are bought for: the partner app's current outlet. */
        @JvmStatic
        fun getOutletId(): String = AppPreferences.getResId()
    }
}
