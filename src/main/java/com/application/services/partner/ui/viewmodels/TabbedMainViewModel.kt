package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.network.ConfigsAPI
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.utils.NotificationHelper
import androidx.lifecycle.liveData
import com.application.services.partner.utils.AppEventBus
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.order.ui.fragments.NavigationEvent
import com.application.services.partner.utils.aerobar.AerobarManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * The home screen's model: the server's tabs, the outlet's online status and what the home
 * screen's parts share.
 */
class TabbedMainViewModel(
    val tabbedActivityRepo: TabbedActivityRepo,
    val featureManager: FeatureInstallManager,
    val tabFragmentProvider: TabFragmentProvider,
    val aerobarManager: AerobarManager,
    val markdownParser: MarkdownParser,
) : ViewModel() {

    private val configsApi by lazy {
        RetrofitHelper.createService(ConfigsAPI::class.java, "Zomato-Android-Merchant")
    }

    private val statusRepo by lazy {
        ResStatusToggleBottomSheetRepo(RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
    }

    /** The tabs the server gives the home screen; TabbedMainStateObserver builds them. */
    val homeData = MutableLiveData<Resource<TabsConfig>>()
    val subscribeLiveData = MutableLiveData<Any?>()
    val outletStatusChange = MutableLiveData<Boolean>()
    val statusToggleLiveData = MutableLiveData<Resource<Pair<Int, ResStatusToggleResponse>>>()
    val resStatusToggleResult: LiveData<Resource<Pair<Int, ResStatusToggleResponse>>> = statusToggleLiveData
    val deeplinkEvent = MutableLiveData<String>()
    val verifyPasswordFlag = MutableLiveData<Boolean>()

    /** Set once the outlet switch check has run; the home screen waits for it before settling. */
    val switchingCheckStatus = MutableStateFlow<Boolean?>(null)

    var isInAppModalShowInHomeScreen = false

    /** Back asked for by a screen the home hosts (rush mode's toolbar arrow); the home takes it as system back. */
    val backPressEvent = LiveEvent<Unit>()

    /** What the home asks of its tabs, with the request's data. */
    val navigationEvent = LiveEvent<Pair<NavigationEvent, Any>>()

    /** The banners the orders tab shows at its head, the rush-mode state and the status strip. */
    val carouselData = MutableLiveData<CarouselBannerRVData>()
    val rushModeStatus = MutableLiveData<Boolean>()

    /** How many of the outlet's orders are running now (the More page badges its orders option with it). */
    val activeOrdersCount = MutableLiveData<Int>()

    private val ordersApi by lazy { RetrofitHelper.createService(OrdersAPI::class.java, "Zomato-Android-Merchant") }
    val stripBanner = MutableLiveData<ZMStripBanner?>()

    /** Each state of the config fetch (fetch_config), which refreshes the outlet's settings. */
    val workInfoFlow: Flow<WorkInfo> by lazy {
        WorkManager.getInstance(MerchantApp.getInstance())
            .getWorkInfosForUniqueWorkFlow("fetch_config").transform { infos -> infos.forEach { emit(it) } }
    }

    /** Takes banner [bannerId] off the carousel and acknowledges it, so it is not offered again. */
    fun dismissBanner(bannerId: Int) {
        carouselData.value?.let { carousel ->
            carouselData.value = carousel.copy(bannerItems = carousel.bannerItems?.filterNot { (it as? GenericBannerRVData)?.id == bannerId })
        }
        acknowledgeInAppModal(bannerId, null, null)
    }

    /** Takes the home's prompts of [type] (an aerobar type, e.g. "SURVEY" once its survey is open) off the aerobar. */
    fun dismissPopup(type: String) = aerobarManager.setItems(type, emptyList())

    /** An order card's carousel action [action] on [orderId] (in state [status]), recorded for analytics. */
    fun handleCarouselAction(action: Int, orderId: String?, status: String?, detailIndex: Int, breakupIndex: Int, objectId: String? = null) {
        AnalyticsEvent2("order_carousel_action", "order_screen", AppPreferences.getResId(), action, orderId, status, detailIndex, breakupIndex, objectId).send()
    }

    fun trackBannerImpression(bannerId: Int?, bannerType: String?, bannerPosition: String?) {
        AnalyticsEvent2("common_banner_impression", "order_screen", AppPreferences.getResId(), bannerId, bannerType, bannerPosition).send()
    }

    /** Reloads the outlet's status (and the tabs with it). */
    fun fetchResStatus() {
        viewModelScope.launch { refreshStatus() }
    }

    fun openRushModeDetails() {
        deeplinkEvent.value = "partner-merchant://rush-mode"
    }

    /** The outlet switch on the orders tab: on takes the outlet online, off opens the go-offline page (why and till when). */
    fun onResStatusToggled(isChecked: Boolean) {
        if (isChecked) setOfflineStatus(1, null, null, 0, 0, null) else deeplinkEvent.value = "partner-merchant://accepting-delivery-turn-off-tab"
    }

    fun refreshData() = loadTabs(true)

    /** Counts the running orders again; a failed ask keeps the last count. [then] gets the count once the ask is over. */
    fun refreshActiveOrdersCount(then: ((Int) -> Unit)? = null) {
        viewModelScope.launch {
            runCatching { ordersApi.getActiveOrderIds() }.getOrNull()?.let { activeOrdersCount.value = it.orderIds?.size ?: it.count }
            then?.invoke(activeOrdersCount.value ?: 0)
        }
    }

    /** Records the NPS prompt's state (1: seen) for the outlet. */
    fun updateNpsState(state: Int) {
        viewModelScope.launch { tabbedActivityRepo.setNPSStatus(state) }
    }

    fun handleBackPress() {
        backPressEvent.setValue(Unit)
    }

    /** Fetches the tabs; forceFetch skips any copy the server may keep for the outlet. */
    fun loadTabs(forceFetch: Boolean = false) {
        homeData.value = Resource.loading()
        viewModelScope.launch {
            homeData.value = tabbedActivityRepo.fetchTabsConfig(null, forceFetch).fold(
                { Resource.success(it) },
                { Resource.error(it.message) },
            )
            switchingCheckStatus.value = true
        }
    }

    /** The pager position of the tab opened by links with this host; null when no tab has it. */
    fun getTabIndex(host: String?): Int? = host?.let { tabFragmentProvider.tabPositions[it] }

    /**
     * Takes the outlet offline until the go-offline sheet's scheduled time (none for "until I turn it on") for its
     * reason, or online again for position 1; [reason] is the sheet's slot code. The answer goes to
     * statusToggleLiveData with the position.
     */
    fun setOfflineStatus(
        position: Int,
        scheduledTime: String?,
        reasonText: String?,
        reasonId: Int,
        slot: Int,
        reason: String?,
    ) {
        statusToggleLiveData.value = Resource.loading()
        viewModelScope.launch {
            val result = statusRepo.setOnline(position, scheduledTime, reasonText, reasonId, slot, reason)
            statusToggleLiveData.value = result.fold(
                {
                    if (it.status == "success") {
                        outletStatusChange.value = position == 1
                        AppPreferences.storeBoolean("delivery_enabled", position == 1)
                        AppEventBus.resStatusChanged.value = Unit
                    }
                    Resource.success(position to it)
                },
                { Resource.error(it.message) },
            )
        }
    }

    /** What the edit-phone and edit-email links edit. */
    fun getEditFieldLiveData(field: String): LiveData<String> = MutableLiveData(field)

    /** Reloads what the home screen shows after the app comes back. */
    suspend fun refreshStatus() {
        homeData.value = tabbedActivityRepo.fetchTabsConfig(null, true).fold(
            { Resource.success(it) },
            { Resource.error(it.message) },
        )
    }

    fun acknowledgeInAppModal(assetId: Int?, entityType: String?, entityId: String?) {
        viewModelScope.launch {
            tabbedActivityRepo.acknowledgeModalImpression(1, assetId?.toString(), entityType ?: entityId)
        }
    }

    /** An asset the outlet acknowledged on its own screen (an order timeout's): acknowledged as the home's modal would be. */
    fun onAssetAcknowledged(assetId: String) = acknowledgeInAppModal(assetId.toIntOrNull(), null, null)

    /** Opens a support ticket's conversation: the chat token for the ticket, or why it failed. */
    fun fetchConversation(ticketId: String): LiveData<Resource<ChatAccessTokenResponse>> = liveData {
        emit(Resource.loading())
        emit(runCatching { configsApi.getTicketPayloadToken(hashMapOf("ticket_id" to ticketId)) }
            .fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    /** Whether the session still holds: the signed-in user's profile, or the error that ended it. */
    fun getSessionStatus(): LiveData<Resource<UserProfileResponse>> = liveData {
        emit(Resource.loading())
        emit(runCatching { configsApi.getCurrentUserProfile() }
            .fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    /** Clears the alert of the order tab that the last alert notification was about. */
    fun cancelNotification() {
        AppPreferences.getTabId().toIntOrNull()?.let {
            NotificationHelper.getInstance(MerchantApp.getInstance()).cancelNotification(it)
        }
    }

    companion object {
        /** The home activity's model, shared by everything the activity hosts. */
        fun create(activity: FragmentActivity): TabbedMainViewModel =
            ViewModelProvider(activity, ViewModelFactory(activity))[TabbedMainViewModel::class.java]
    }

    /** The factory of the activity's shared models, for screens that ask for it by this name. */
    object SavedStateViewModelFactory {
        fun getInstance(activity: FragmentActivity): ViewModelProvider.Factory = ViewModelFactory(activity)
    }
}
