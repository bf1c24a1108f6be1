package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.utils.getApiDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.order.models.reviews.ReviewFilters
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The reviews list of an outlet, a page at a time: the picks that narrow it (one filter of the list,
 * the filter sheet's values per key, a date range), the rows loaded so far, the load's status, the
 * sticky header and the filter sheet's categories the backend sends with each page. [filterMode]
 * says why the next load runs: a next page appends, any other mode starts over from the first page.
 */
class ReviewsViewModel(private val ordersApi: OrdersAPI) : ViewModel() {
    var resId: String? = AppPreferences.getResId()
    var filterMode = CustomerIssueMode.NORMAL
    var selectedFilter: String? = null
    var filterExtras: Any? = null
    val selectedFilterValues: MutableMap<String, Set<String>> = linkedMapOf()
    var brandFilters: List<String>? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var pageIndex = 0
    var loading = false
        private set
    private var hasMore = true
    private var loadJob: Job? = null
    private val rows = ArrayList<ListItem>()

    /** Parses the markdown of the review cards' texts. */
    val markdownParser = MarkdownParser()

    var filterResponse: ReviewFilters? = null
        private set

    /** Every option value of the filter sheet's categories (the values a sheet's pick replaces). */
    val filterOptionValues: List<String>
        get() = filterResponse?.getFilters().orEmpty()
            .flatMap { it?.getOptions().orEmpty() }.mapNotNull { it?.getValue() }

    /** The list's own filters, for the filter chip's sheet. */
    val filterList = MutableLiveData<List<FilterRVData>>()

    val listLiveData = MutableLiveData<List<ListItem>>()
    val statusLiveData = MutableLiveData<Resource<Unit>>()
    val stickyHeader = MutableLiveData<StickyHeader?>()

    /** A failed load's message, shown once. */
    val uiEvent = LiveEvent<String?>()

    /** A review changed elsewhere (replied to, reported): the list loads again from its first page. */
    val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Starts over: the next load fetches the first page. */
    fun resetState() {
        pageIndex = 0
        hasMore = true
    }

    fun loadReviews() {
        val append = filterMode == CustomerIssueMode.LOAD_MORE
        if (loading && append) return
        if (append && !hasMore) return
        if (!append) {
            loadJob?.cancel()
            resetState()
        }
        loading = true
        statusLiveData.value = Resource.loading()
        val page = pageIndex
        val query = selectedFilterValues.filterValues { it.isNotEmpty() }.mapValues { it.value.joinToString(",") }
            .toMutableMap()
        brandFilters?.takeIf { it.isNotEmpty() }?.let { query["excluded_brands"] = it.joinToString(",") }
        val format = getApiDateFormat(null)
        loadJob = viewModelScope.launch {
            val result = runCatching {
                ordersApi.getReviews(
                    resId, page, selectedFilter, query,
                    startDate?.let { format.format(it.time) }, endDate?.let { format.format(it.time) },
                )
            }
            if (!isActive) return@launch
            loading = false
            result.onSuccess { response ->
                response.filters?.let { filterResponse = it }
                response.filterList?.let { filters ->
                    filterList.value = filters.map { FilterRVData(it.id, it.title, it.isSelected == true) }
                }
                if (page == 0) rows.clear()
                // The list's header row (kept on top as it scrolls) opens the filter sheet.
                if (page == 0 && !response.reviews.isNullOrEmpty()) {
                    rows += TitleData(id = HEADER_ID, actionText = TextData(filterResponse?.getTitle()), type = "type_filter_reviews")
                }
                response.reviews.orEmpty().mapTo(rows) { ReviewCardItem(it) }
                hasMore = response.hasMore == true
                pageIndex = page + 1
                stickyHeader.value = response.stickyHeader
                listLiveData.value = rows.toList()
                statusLiveData.value = Resource.success(Unit)
            }.onFailure {
                // The rows again: the list's loading row goes only when a list comes.
                listLiveData.value = rows.toList()
                statusLiveData.value = Resource.error(it.message)
                uiEvent.value = it.message
            }
        }
    }

    companion object {
        private const val HEADER_ID = "reviews_header"

        /** The date picker's load: the list for the picked range, from its first page. */
        fun fetchReviews(viewModel: ReviewsViewModel) = viewModel.loadReviews()
    }
}
