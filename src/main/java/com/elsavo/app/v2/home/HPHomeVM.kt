package com.elsavo.app.v2.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ServiceabilityState
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.HPCommonUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The supplies home's model, shared by the home's pages in the activity: the home's rows ([homeList], posted to
 * [homeListLiveData]), its header, the rails loaded as the list scrolls, the app mode's styling and the events the
 * serviceable page draws from.
 */
class HPHomeVM(app: Application) : BaseHPVM<HPHomeRepository, HPHomePaymentState>(app) {

    init {
        repository = HPHomeRepository(viewModelScope)
        interactor = HPHomePaymentState(viewModelScope)
    }

    /** Where the rails' calls run. */
    val ioDispatcher = Dispatchers.IO

    /** The app mode the home is drawn in ("EXPRESS" or "STANDARD"). */
    val themeName: String
        get() = AppModeHelper.appMode

    /** The home's rows in order; a copy goes to [homeListLiveData] after each change. */
    val homeList = ArrayList<HPWidgetConfig>()

    val homeListLiveData = MutableLiveData<List<HPWidgetConfig>>()

    val homeHeaderLiveData = MutableLiveData<HomeHeader?>()

    /** The home's load failed (null once it loads again). */
    val errorLiveData = MutableLiveData<HPError?>()

    /** The picture of the banner that floats over the list once it is scrolled down. */
    val floatingBannerImage = MutableLiveData<ImageData?>()

    /** Closes the categories popup. */
    val dismissPopupEvent = SingleLiveEvent<Boolean?>()

    /** The cart changed: true to bounce its badge. */
    val cartUpdateEvent = MutableLiveData<Boolean?>()

    val cartResetEvent = SingleLiveEvent<Boolean?>()

    /** The outlet's serviceability changed: the home loads again. */
    val serviceabilityEvent = SingleLiveEvent<Boolean?>()

    /** Whether the module serves the signed-in outlet, which picks the home's page (null until known). */
    val serviceabilityState = MutableLiveData<ServiceabilityState?>()

    /** Reads the signed-in outlet's serviceability from its sign-in; an outlet that isn't signed in stays unknown. */
    fun loadServiceability() {
        val tabsInfo = SessionUtils.getSignedInUser()?.tabsInfo ?: return
        serviceabilityState.value = when (tabsInfo.serviceability) {
            "SERVICEABLE" -> ServiceabilityState.Serviceable
            "SEMI_SERVICEABLE" -> ServiceabilityState.SemiServiceable
            else -> ServiceabilityState.Unserviceable
        }
    }

    val categoriesUpdate = SingleLiveEvent<Boolean?>()
    val bannersUpdate = SingleLiveEvent<Boolean?>()
    val railsUpdate = SingleLiveEvent<Boolean?>()
    val ordersUpdate = SingleLiveEvent<Boolean?>()
    val messageEvent = SingleLiveEvent<String?>()

    /** The running home load, cancelled before another starts. */
    var homePageJob: Job? = null

    /** The home's page settings and what it shows with no sections, as the meta gave them. */
    val pageConfigLiveData = MutableLiveData<JsonElement?>()
    val emptyStateLiveData = MutableLiveData<JsonElement?>()

    /** The site-wide message being loaded, which the home puts over its first section once. */
    var siteWideMessageDeferred: Deferred<HPSiteWideMessageWidgetConfig?>? = null

    /** Fires when the home's meta has loaded and the list is being rebuilt. */
    val homeRefreshLiveData = MutableLiveData<Boolean?>()

    /** True when the outlet subscribed to the module's notifications but the system has them off: the page asks. */
    val notificationPromptLiveData = MutableLiveData<Boolean?>()

    /** The position the next rail of the home takes (counted as the rails are built, in the server's order). */
    var widgetCounter = 0

    /** The index the next categories rail of the home takes. */
    var categoryRailIndex = 0

    /** True while a page of rails loads; false once the server has no more. */
    var isLoadingRails = false
    var canLoadMoreRails = true

    /** The cart's and products' changes, which the home's widgets observe. */
    val cartObservable = com.elsavo.app.v2.cartv4.HPCartV4VM.CartObservable()
    val productObservable = com.elsavo.app.v2.cartv4.HPCartV4VM.CartObservable()

    /** The screen the arguments name (its redirection "type" and "data") opens over the home. */
    override fun onArguments(bundle: Bundle?) {
        val type = bundle?.getString("type") ?: return
        redirectionEvent.postValue(RedirectionController.RedirectionRequest(type, bundle.getString("data")))
    }

    /** A rail's product card was tapped: its page opens. */
    override fun handleAction(data: Any?, action: String) {
        val product = (data as? HPHorizontalProductWidgetConfig)?.product?.productId ?: return
        if (action == "ACTION_HORIZONTAL_CLICK") {
            redirectionEvent.postValue(RedirectionController.RedirectionRequest("PRODUCT_DETAILS", JsonUtils.toJson(mapOf("ProductId" to product, "Source" to "home"))))
        }
    }

    /** The header's top container was tapped (a signed-in buyer's): its action runs; none does nothing. */
    fun onTopContainerAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }

    /** A sheet over the home (the universal popup, [source]) handed back its chosen [action], which runs; none does nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun handleBottomSheetAction(action: CTAAction?, source: String) {
        action?.let { performCtaAction(it) }
    }

    /** The site-wide message is in the list: it is not added again. */
    fun onSiteWideMessageAdded() {
        siteWideMessageDeferred = null
    }

    /** A call of the home starts: the page shows it is loading. */
    fun prepareRequest() {
        isRefreshing.postValue(true)
    }

    /** Loads the home of [user]: its header and its sections' rails. */
    suspend fun fetchHomePage(user: SignedInUserResponse) {
        isRefreshing.postValue(true)
        widgetCounter = 0
        try {
            coroutineScope { refreshHomePage(this@HPHomeVM, user) }
        } finally {
            isRefreshing.postValue(false)
        }
    }

    /** Loads the home again for the signed-in user, after cancelling a load still running. */
    fun reloadHomePage() {
        val user = SessionUtils.getSignedInUser() ?: return
        homePageJob?.cancel()
        homePageJob = viewModelScope.async(launchContext) { fetchHomePage(user) }
    }

    /** The empty state's button (the semi-serviceable page's): the home loads again. */
    fun onActionClick() = reloadHomePage()

    /** Loads the app mode's styling (cart, header); the cart is drawn again with it. */
    suspend fun fetchAppModeInfo() {
        val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.APP_MODE_INFO_URL)
        if (error != null) return
        interactor.appModeInfo = GsonProvider.getGson().fromJson(json as? String, AppModeInfo::class.java)
        cartUpdateEvent.postValue(false)
    }

    /** Loads the rails after [position] (the list's end) and adds them; none left stops the paging. */
    suspend fun fetchCategoryRails(position: Int) {
        isLoadingRails = true
        try {
            val (json, error) = repository.getRequest(
                NetworkConstants.BaseUrlConstants.HOME_RAILS_URL, hashMapOf("offset" to position)
            )
            if (error != null) return
            val sections: List<WidgetSection>? = GsonProvider.getGson()
                .fromJson(json as? String, object : TypeToken<List<WidgetSection>?>() {}.type)
            val rails = interactor.curate(sections, "HOMEPAGE", this)
            if (rails.isEmpty()) {
                canLoadMoreRails = false
                return
            }
            homeList.addAll(rails)
            homeListLiveData.postValue(HPCommonUtils.toArrayList(homeList))
            railsUpdate.postValue(true)
        } finally {
            isLoadingRails = false
        }
    }

    /** Posts the home's rows and cart as they stand, for a page shown again. */
    fun syncHomeState() {
        homeListLiveData.postValue(HPCommonUtils.toArrayList(homeList))
        cartUpdateEvent.postValue(false)
    }

    /** Puts [config] in place of the home's banners (or adds it), as the cart's offers changed. */
    fun updateBannerWidget(config: HPWidgetConfig) {
        replaceOrAdd(config)
        bannersUpdate.postValue(true)
    }

    /** Puts [config] in place of the home's sampling rail (or adds it). */
    fun updateSamplingWidget(config: HPWidgetConfig) {
        replaceOrAdd(config)
        railsUpdate.postValue(true)
    }

    /** A product changed elsewhere (its cart quantity): the cart and the rails are drawn again. */
    @Suppress("UNUSED_PARAMETER")
    fun syncProduct(product: ProductV2) {
        cartUpdateEvent.postValue(true)
        railsUpdate.postValue(true)
    }

    private fun replaceOrAdd(config: HPWidgetConfig) {
        synchronized(homeList) {
            val index = homeList.indexOfFirst { it.typeInt == config.typeInt }
            if (index >= 0) homeList[index] = config else homeList.add(config)
        }
        homeListLiveData.postValue(HPCommonUtils.toArrayList(homeList))
    }
}
