package com.application.services.partner.offer.ui.trackoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.data.OfferRepository
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersRowVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A filter chip of the tracking page: the filter's value, its label and how many offers it holds. */
data class TrackOffersFilter(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("count") val count: Int? = null,
)

/**
 * A page of the outlet's offers to track: the rate cards, the filter chips, whether more pages
 * follow, the live offers' count, and the dialog a stop asks with when a card has none of its own.
 */
class TrackOffersResponse(
    @SerializedName("offers") val offers: List<RateCardRVData>? = null,
    @SerializedName("filters") val filters: List<TrackOffersFilter>? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null,
    @SerializedName("active_count") val activeCount: Int? = null,
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
)

/** The rows the tracking page draws besides its rate cards (the filter chips), and the parser of its texts. */
class TrackOffersHelper {
    val markdownParser = MarkdownParser()

    fun buildItems(listener: ListItemListener?): List<ViewRenderer<*, *>> = listOf(FiltersRowVR(listener))
}

/**
 * The offer tracking page: loads the outlet's offers a page at a time ([fetchData] in [fetchMode]),
 * of the [selectedFilter] chip and the sheet's picks ([selectedFilterMap]); the list with the chips
 * on top goes out through [itemsData], loading through [loadingData], the live offers' count through
 * [filterData], a failed first load through [errorData]. Stopping an offer is confirmed with an OTP
 * (this model is the OTP sheet's): [stopOffer] names the card, the OTP typed sends the stop.
 */
class TrackOffersViewModel(
    private val offerRepository: OfferRepository,
    otpRepository: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepository) {

    val helper = TrackOffersHelper()

    var fetchMode = CustomerIssueMode.NORMAL
    /** The mode of the load running now (the merged list observer reads it under this name). */
    val state: CustomerIssueMode get() = fetchMode
    var hasMorePages = false
    var currentPage = 0
    var selectedFilter: String? = null
    var selectedFilterMap: Map<String?, String?> = emptyMap()
    var filterOptions: Map<FilterCategory, List<FilterTypeItem>> = emptyMap()
    /** The dialog a stop asks with when the card has none of its own. */
    var dialogData: DialogData? = null
    var loadJob: Job? = null

    /** The cards loaded so far (null before the first page of the current filter). */
    val offersData = MutableLiveData<List<RateCardRVData>?>()

    private val items = MutableLiveData<Resource<List<ListItem>>>()
    val itemsData: LiveData<Resource<List<ListItem>>> = items
    private val loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = loading
    private val activeCount = MutableLiveData<Int>()
    val filterData: LiveData<Int> = activeCount
    private val error = MutableLiveData<Int>()
    val errorData: LiveData<Int> = error

    private var filters: List<FilterRVData> = emptyList()

    /**
     * Loads the next page in LOAD_MORE mode, else the first page again. The full-screen loader shows
     * only on a plain first load; a failed first load leaves the no-content view's error state.
     */
    fun fetchData() {
        val mode = fetchMode
        val page = if (mode == CustomerIssueMode.LOAD_MORE) currentPage + 1 else 0
        val shown = if (page == 0) null else offersData.value
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (mode == CustomerIssueMode.NORMAL || mode == CustomerIssueMode.RETRY) loading.value = true
            items.value = Resource.loading(items.value?.data)
            val params = selectedFilterMap.mapNotNull { (k, v) -> if (k == null || v == null) null else k to v }.toMap()
            offerRepository.getTrackedOffers(selectedFilter, page, params).onSuccess { response ->
                currentPage = page
                hasMorePages = response.hasMore == true
                dialogData = response.dialogData ?: dialogData
                val offers = shown.orEmpty() + response.offers.orEmpty()
                offersData.value = offers
                filters = response.filters.orEmpty().map {
                    FilterRVData(it.id, if (it.count != null) "${it.text} (${it.count})" else it.text, isSelected = it.id.orEmpty() == selectedFilter.orEmpty())
                }
                response.activeCount?.let { activeCount.value = it }
                error.value = if (offers.isEmpty()) NO_OFFERS else LOADED
                items.value = Resource.success(filters + offers)
            }.onFailure { e ->
                if (page == 0) error.value = FAILED
                items.value = Resource.error(e.message, items.value?.data)
            }
            loading.value = false
            fetchMode = CustomerIssueMode.NORMAL
        }
    }

    /** The card whose stop the OTP typed next confirms. */
    var pendingStop: RateCardRVData? = null

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    /** Asks for the OTP that stops [item]'s offer. */
    fun stopOffer(item: RateCardRVData?) {
        pendingStop = item
    }

    /** The OTP typed: the pending stop is sent with it; once it went through the list loads again. */
    override fun setLastOtp(otp: String?) {
        lastOtp = otp
        val item = pendingStop ?: return
        viewModelScope.launch {
            verification.value = Resource.loading()
            offerRepository.stopOffer(item.offerId, otp).onSuccess { response ->
                if (response.status == "success") {
                    pendingStop = null
                    verification.value = Resource.success(response.message, response.message)
                    verifyStatusData.value = true
                    fetchMode = CustomerIssueMode.PULL_TO_REFRESH
                    fetchData()
                } else {
                    verification.value = Resource.error(response.message, null)
                }
            }.onFailure { e -> verification.value = Resource.error(e.message, null) }
        }
    }

    companion object {
        /** The no-content view's states ([errorData]): offers shown, none to show, the load failed. */
        const val LOADED = 0
        const val NO_OFFERS = 3
        const val FAILED = 1
    }
}
