package com.elsavo.app.v2.base

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import com.application.services.partner.analytics.AnalyticsHolder
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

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

    val toastEvent = SingleLiveEvent<HPToastPOJO?>()

    /** A widget's click ([action] names it, [data] is what it carries); a model handles those of its screen. */
    open fun handleAction(data: Any?, action: String) {}

    companion object {

        /** Logs a supplies event with its attributes (none for null) to the app's analytics. */
        @JvmStatic
        fun trackEvent(event: String, attributes: Map<String, Any?>?) {
            val bundle = bundleOf(*(attributes ?: emptyMap()).map { (k, v) -> k to v?.toString() }.toTypedArray())
            AnalyticsHolder.firebaseLoggerLazy.value.firebaseAnalyticsLazy.value.logEvent(event, bundle)
        }

        /** The outlet the supplies are bought for: the partner app's current outlet. */
        @JvmStatic
        fun getOutletId(): String = AppPreferences.getResId()
    }
}
