package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.viewrenderers.ActionItem2
import com.application.services.partner.ui.viewrenderers.CardOptionsListRVData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigSyncTimes
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.callbacks.AuthCallback
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/** The profile sheet's, the helpline page's and the More page's model. */
class ProfileViewModel(
    private val featureManager: FeatureInstallManager,
    private val snippetCurator: SnippetCurator,
    private val resSelectorRepo: ResSelectorRepo,
) : ViewModel() {

    /**
     * The logout's state, as the profile sheet shows it: loading, done, or refused with a message;
     * refused with the data "lastDevice" when this device is the last one running the outlet, which
     * the user confirms before the logout is forced. The More page's refreshed schedule comes here too.
     */
    val userLiveData = MutableLiveData<Resource<Any?>>()

    /** The More page's cards of options. */
    val moreItems = MutableLiveData<Resource<List<ListItem>>>()

    /** When the schedule was last asked for (0: never). */
    var scheduleRefreshedAt = 0L
        private set

    private val statusRepo by lazy {
        ResStatusToggleBottomSheetRepo(RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Logs the user out, of this device or of [allDevices]; unless [force], not from the last device running the
     * current outlet.
     */
    fun logout(force: Boolean, allDevices: Boolean = false) {
        userLiveData.value = Resource.loading()
        viewModelScope.launch {
            if (!force) {
                val devices = resSelectorRepo.fetchDeviceCount(AppPreferences.getResId()).getOrNull()?.deviceCount?.count
                if (devices != null && devices <= 1) {
                    userLiveData.value = Resource.error(null, "lastDevice")
                    return@launch
                }
            }
            MerchantOAuthLoginHelperImpl().logout(object : AuthCallback {
                override fun onStart() = Unit

                override fun onSuccess() {
                    userLiveData.value = Resource.success(null)
                }

                override fun onFailure(message: String?, code: String?) {
                    userLiveData.value = Resource.error(message)
                }
            }, allDevices)
        }
    }

    /**
     * Reloads the signed-in user's record (`GET merchant-app/user/profile`) into the stored one; unless [force], not
     * while the last load is within the config's sync interval (as the background config fetch judges it).
     */
    fun refresh(force: Boolean) {
        val interval = TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("sec_config_sync_interval_mins"))
        if (!force && System.currentTimeMillis() - ConfigSyncTimes.userProfile <= interval) return
        viewModelScope.launch { reloadUser() }
    }

    /**
     * After the contact-details flow changed the user's phone or email (its code check saved it on the server): the
     * user's record reloaded and stored, as the profile sheet shows it. The arguments name the change; the server's
     * record is what is shown.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun updateContactDetails(phone: String?, email: String?, changed: String?): Resource<UserData?> = reloadUser()

    private suspend fun reloadUser(): Resource<UserData?> =
        AppDataStore.configsRepo.getCurrentUserProfile().fold({ profile ->
            AppDataStore.saveUserProfile(profile)
            Resource.success(profile.user)
        }, { Resource.error(it.message) })

    /** The More page's cards: the orders (option [ORDERS_OPTION], which the page badges), the outlet's settings and help. */
    fun loadMoreItems() {
        fun option(id: Int, title: Int, link: String?) = ActionItem2(id, ResourceUtils2.getString(title), link)
        moreItems.value = Resource.success(listOf(
            CardOptionsListRVData(ORDERS_SECTION, listOf(
                option(ORDERS_OPTION, R.string.more_orders, "partner-app://order-list"),
                option(16, R.string.more_past_orders, "partner-app://past-orders"),
            )),
            CardOptionsListRVData("Outlet_SECTION", listOf(
                option(20, R.string.more_delivery_settings, "partner-app://delivery-settings"),
                option(21, R.string.more_notifications, "partner-app://notifications"),
                option(22, R.string.more_rush_mode, "partner-app://rush-mode"),
            )),
            CardOptionsListRVData("Help_SECTION", listOf(
                option(30, R.string.more_help, "partner-app://support"),
                option(31, R.string.more_feedback, "partner-app://share-your-feedback"),
            )),
        ))
    }

    /** Whether the schedule was asked for within the last minute, so the page need not ask again. */
    fun isScheduleFresh(): Boolean = System.currentTimeMillis() - scheduleRefreshedAt < SCHEDULE_FRESH_MS

    /**
     * Asks for the outlet's time off ahead or running, telling the server how many orders still run; the answer, a
     * [com.application.services.partner.data.model.login.ScheduleResponse], goes to [userLiveData] (a failed ask shows nothing).
     */
    fun refreshSchedule(activeOrders: Int, resId: String) {
        scheduleRefreshedAt = System.currentTimeMillis()
        viewModelScope.launch {
            statusRepo.getSchedule(resId, activeOrders).getOrNull()?.let { userLiveData.value = Resource.success(it) }
        }
    }

    companion object {
        const val ORDERS_SECTION = "Orders_SECTION"
        const val ORDERS_OPTION = 15
        private const val SCHEDULE_FRESH_MS = 60_000L
    }
}
