package lorvabex.pages.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lorvabex.pages.analytics.model.AnalyticsState

/**
 * The analytics page: loads the page for the filters applied ([pendingFilters]) through [api], its
 * snippets made into rows by [rendererFactory], and hands the bottom buttons' actions to the page.
 */
class AnalyticsViewModel(
    private val api: AnalyticsAPI,
    val rendererFactory: SnippetCurator,
) : ViewModel(), ListItemListener {

    private val _stateFlow = MutableStateFlow(AnalyticsState())
    val stateFlow: StateFlow<AnalyticsState> = _stateFlow

    private val _refreshEvent = MutableLiveData<Unit>()
    /** The page asks to be loaded again (a button whose action is a page refresh). */
    val refreshEvent: LiveData<Unit> = _refreshEvent

    private val _currentTab = MutableLiveData<Int>()
    /** The tab row the loaded page selects, to scroll to. */
    val currentTab: LiveData<Int> = _currentTab

    private val _singleEvent = MutableLiveData<ClickAction>()
    /** A click action for the page to carry out. */
    val singleEvent: LiveData<ClickAction> = _singleEvent

    /** The filters the page is loaded with: the launch arguments and those applied since. */
    val pendingFilters = LinkedHashMap<String, String>()

    /** The launch arguments, which [loadWithoutFilters] keeps. */
    val launchFilters = LinkedHashMap<String, String>()

    /** The filter sheet's categories and their items. */
    var categoryFilters: MutableMap<FilterCategory, List<FilterTypeItem>> = mutableMapOf()

    /** The date form the page's date filters take. */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private var primaryAction: ClickActionData? = null
    private var secondaryAction: ClickActionData? = null
    private var loadJob: Job? = null

    fun loadData(filters: Map<String, String>) {
        val query = HashMap(filters)
        _stateFlow.value = _stateFlow.value.copy(showProgressBar = true)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val page = try {
                api.getPage(query).data
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (page == null) {
                _stateFlow.value = AnalyticsState(showNcv = true, showProgressBar = false, headerData = _stateFlow.value.headerData)
                return@launch
            }
            primaryAction = page.primaryButtonAction
            secondaryAction = page.secondaryButtonAction
            val items: List<ListItem> = rendererFactory.curate(page.snippets)
            _stateFlow.value = AnalyticsState(
                items = items,
                showRecyclerView = items.isNotEmpty(),
                showNcv = items.isEmpty(),
                showProgressBar = false,
                headerData = page.header,
                scrollPosition = page.scrollPosition?.let { SingleUseValue(it) },
            )
            page.selectedTab?.let { _currentTab.value = it }
        }
    }

    /** Loads the page [pageId] again with none of the filters applied since it opened. */
    fun loadWithoutFilters(pageId: String?) {
        pendingFilters.clear()
        pendingFilters.putAll(launchFilters)
        pageId?.let { pendingFilters[PAGE_ID] = it }
        loadData(pendingFilters)
    }

    /** Applies [filters], replacing those of the keys in [identifiers], and loads the page with them. */
    fun applyFilters(identifiers: List<String>, filters: Map<String, String>) {
        identifiers.forEach { pendingFilters.remove(it) }
        pendingFilters.putAll(filters.filterKeys { it.isNotEmpty() })
        loadData(pendingFilters)
    }

    fun onPrimaryButtonClick() = onButtonClick(primaryAction)

    fun onSecondaryButtonClick() = onButtonClick(secondaryAction)

    private fun onButtonClick(action: ClickActionData?) {
        action ?: return
        if (action.type == REFRESH_PAGE) _refreshEvent.value = Unit else _singleEvent.value = action
    }

    companion object {
        const val PAGE_ID = "page_id"
        const val REFRESH_PAGE = "refresh_page"
    }
}
