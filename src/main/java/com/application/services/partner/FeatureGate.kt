package com.application.services.partner

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.network.oauth.RenewTokenHelper
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** App-wide state the screens and jobs consult: whether the app is in the background (AppLifecycleObserver keeps it). */
object FeatureGate {
    /** The countries a phone number may be from, as the server lists them; a failed call gives a failure. */
    suspend fun getCountries(): Result<List<com.application.services.partner.data.model.login.Country>> = runCatching {
        com.zomato.commons.network.retrofit.RetrofitHelper
            .createService(com.application.services.partner.network.CountriesAPI::class.java, "Zomato-Android-Merchant")
            .getCountries().countries.orEmpty()
    }

    @Volatile
    var isInBackground = true

    /** The orders whose complaint popup is up; an order leaves the set when its popup goes away. */
    val dismissedOrderIds = kotlinx.coroutines.flow.MutableStateFlow<MutableSet<String>>(mutableSetOf())

    /** Whether a user is signed in, the state the app's screens and background jobs run in. */
    fun isEnabled(): Boolean = AppPreferences.getPreferenceString("access_token").isNotEmpty()

    /** Each session renewal's outcome: true when the session was renewed, false when it failed (to every home alive, each through its own delivery). */
    val sessionEvents = LiveEvent<Boolean>()

    /** Renews the session's access token in the background, while the screen lives. */
    fun refreshSession(activity: androidx.fragment.app.FragmentActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            runCatching { RenewTokenHelper.renewToken() }
                .onSuccess { sessionEvents.postValue(true) }
                .onFailure {
                    "FeatureGate".logException(it, "token renewal failed")
                    sessionEvents.postValue(false)
                }
        }
    }

    /**
     * Schedules the outlet offline from startTime to endTime ("yyyy-MM-dd HH:mm:ss") for the
     * reason picked, in the given scope: loading, then the server's answer or its error.
     */
    fun fetchLiveData(
        startTime: String,
        endTime: String,
        silent: Boolean,
        reasonId: Int,
        context: CoroutineContext,
        pushMessage: String?,
        extras: String?,
    ): LiveData<Resource<ResStatusToggleResponse>> = liveData(context) {
        emit(Resource.loading())
        val repo = ResStatusToggleBottomSheetRepo(
            com.zomato.commons.network.retrofit.RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
        emit(repo.scheduleOff(AppPreferences.getResId(), startTime, endTime, reasonId, silent, pushMessage, extras).fold(
            { if (it.status == "success") Resource.success(it, it.message) else Resource.error(it.message, it) },
            { Resource.error(it.message) },
        ))
    }

    /** Logs that a screen lost the window while finishing, with the alert connection's host. */
    fun logWindowFocus(state: Int, host: String?, activity: Activity) {
        AnalyticsEvent2("window_focus_lost", state, host, activity.javaClass.simpleName).send()
    }
}
