package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryVR
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.clickaction.FilterOptionsParser
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The ads tracking tab's state: the outlet's booked ads, a page at a time ([loadMode] LOAD_MORE adds the next
 * page under the rows, any other mode loads the first page again), narrowed by the filters the page applied and
 * the parameters of the link it was opened with; a "view history" row ends the list when the outlet ran ads before.
 * A load that fails while rows are shown goes to [errorEvent] with its message. Its OTP part is the payment's (a
 * card's pay button).
 */
class AdsTrackingViewModel(
    private val api: AdsApi,
    otpRepository: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepository) {

    /** The filter sheet's categories and options, as the last page sent them. */
    var filters: Map<FilterCategory, List<FilterTypeItem>> = emptyMap()

    /** The filters picked in the sheet (request key to value), sent with every page. */
    var appliedFilters: MutableMap<String?, String?> = mutableMapOf()

    /** The parameters of the link the page was opened with, sent with every page. */
    var deeplinkParams: MutableMap<String, String> = mutableMapOf()

    /** Why the next [fetchData] loads; back to NORMAL once a load is over. */
    var loadMode: CustomerIssueMode = CustomerIssueMode.NORMAL

    var isFetching = false
        private set

    /** The renderers of the rows this view model adds besides the campaign cards. */
    val rendererProvider = RendererProvider()

    /** The last page the server sent. */
    val curator: LiveData<AdsTrackingResponse> = MutableLiveData()

    /** The rows to show, with whether they go under the rows shown (a next page) rather than replace them. */
    val listData: LiveData<Pair<Boolean, List<ListItem>>> = MutableLiveData()

    /** What the page shows in place of its list. */
    val stateData: LiveData<AdsTrackingState> = MutableLiveData()

    /** Set when the user may not see the outlet's ads (the server refused): its message. */
    val unauthorisedData: LiveData<String?> = MutableLiveData()

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    private var rows: List<ListItem> = emptyList()
    private var campaignCount = 0
    private var hasMore = false
    private var job: Job? = null
    private var appending = false

    /** Loads the first page again (a pull to refresh). */
    fun refresh() {
        loadMode = CustomerIssueMode.PULL_TO_REFRESH
        fetchData()
    }

    fun fetchData() {
        val append = loadMode == CustomerIssueMode.LOAD_MORE
        // A next page only while one is due and nothing else loads; a reload goes ahead of a page being added.
        if ((isFetching && (append || !appending)) || (append && !hasMore)) {
            if (append) loadMode = CustomerIssueMode.NORMAL
            return
        }
        job?.cancel()
        appending = append
        isFetching = true
        if (rows.isEmpty()) (stateData as MutableLiveData).value = AdsTrackingState.LOADING
        val offset = if (append) campaignCount else 0
        val params = LinkedHashMap<String, String>(deeplinkParams)
        appliedFilters.forEach { (key, value) -> if (key != null && value != null) params[key] = value }
        job = viewModelScope.launch {
            runCatching { api.getCampaigns(AppPreferences.getResId(), offset, params) }
                .also { ensureActive() }
                .onSuccess { response -> showPage(response, append) }
                .onFailure { error ->
                    if ((error as? HttpException)?.code() == 403) {
                        (unauthorisedData as MutableLiveData).value = error.message()
                    }
                    if (rows.isEmpty()) (stateData as MutableLiveData).value = AdsTrackingState.ERROR
                    else errorEvent.value = error.message
                }
            isFetching = false
            loadMode = CustomerIssueMode.NORMAL
        }
    }

    private fun showPage(response: AdsTrackingResponse, append: Boolean) {
        (curator as MutableLiveData).value = response
        response.filters?.let { filters = FilterOptionsParser.parse(it) }
        val cards = response.campaigns.orEmpty()
        campaignCount = (if (append) campaignCount else 0) + cards.size
        hasMore = response.hasMore == true
        val newRows = cards + if (!hasMore && response.hasHistory == true) listOf(ViewAdsHistoryRvData()) else emptyList()
        rows = if (append) rows.filterNot { it is ViewAdsHistoryRvData } + newRows else newRows
        (listData as MutableLiveData).value = append to newRows
        (stateData as MutableLiveData).value = if (rows.isEmpty()) AdsTrackingState.EMPTY else AdsTrackingState.CONTENT
    }


    /** The rows' renderers besides the campaign cards: the "view history" row, its tap to [listener]. */
    class RendererProvider {
        fun getRenderers(listener: ListItemListener): List<ViewRenderer<*, *>> = listOf(ViewAdsHistoryVR(listener))
    }
}

/** What the tracking page shows in place of its list: a loader, the list, no ads yet, or a failed load. */
enum class AdsTrackingState { LOADING, CONTENT, EMPTY, ERROR }
