package lorvabex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.MultiLineTextSnippetData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import lorvabex.data.BreakdownBottomContainer
import lorvabex.data.BreakdownTopContainer
import lorvabex.data.ReportingAPI
import lorvabex.data.ReportingFab
import lorvabex.data.ReportingFilterCategory
import lorvabex.data.ReportingTabData
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.MultiLineTextSnippetVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The owner hub's reporting pages over [api]. The outlet breakdown keeps the page's top and bottom containers of
 * the last load; [liveEvent] carries the click actions the page is to carry out.
 */
class ReportingViewModel(private val api: ReportingAPI) : ViewModel() {

    var topContainerData: BreakdownTopContainer? = null
    var bottomContainerData: BreakdownBottomContainer? = null

    private val _liveEvent = MutableLiveData<ClickActionData>()
    val liveEvent: LiveData<ClickActionData> = _liveEvent

    /** Hands [action] to the page to carry out. */
    fun onClickAction(action: ClickActionData?) {
        action?.let { _liveEvent.postValue(it) }
    }

    /** The outlets' rows of the metric asked for, in one card, a line between two outlets. */
    suspend fun fetchOutletBreakdown(
        selectedTab: String?,
        selectedDate: String?,
        selectedTimePeriod: String?,
        filter: String?,
    ): Resource<List<ListItem>> {
        val params = LinkedHashMap<String, String>()
        selectedTab?.let { params["selected_tab"] = it }
        selectedDate?.let { params["selected_date"] = it }
        selectedTimePeriod?.let { params["selected_time_period"] = it }
        filter?.let { params["filter"] = it }
        val data = try {
            api.getOutletBreakdown(params).data
        } catch (e: Exception) {
            return Resource.error(e.message ?: "Could not load the outlets")
        } ?: return Resource.error("Could not load the outlets")
        topContainerData = data.topContainer
        bottomContainerData = data.bottomContainer
        val rows = ArrayList<ListItem>()
        data.outlets?.filterNotNull()?.forEach { outlet ->
            if (rows.isNotEmpty()) {
                rows.add(SpaceVRModel(bckColorInt = ResourceUtils2.getColor(R.color.colorSecondaryVariant), height = 1))
            }
            rows.add(
                MultiLineTextSnippetData(
                    id = outlet.id,
                    title = TextData(text = outlet.name),
                    subtitle = outlet.subtitle?.let { TextData(text = it) },
                    rightText = TextData(text = outlet.value),
                )
            )
        }
        if (rows.isEmpty()) return Resource.success(emptyList())
        return Resource.success(listOf(CardContainerData(id = "outlet_breakdown", childDataList = rows)))
    }

    /** The reporting tab shown (sales, orders, ratings) and what it is loaded with. */
    var selectedTab: String? = null
    var selectedFilterMap: Map<String?, String?>? = null
    var selectedCategories: List<SelectedFilterCategoryItems>? = null
    var startDate: String? = null
    var endDate: String? = null

    /** The tab's header as last loaded: what it shows, and the period card with its change action. */
    var stickyHeader: StickyHeader? = null

    /** The filter sheet's categories and their options, as the tab last sent them. */
    var filterMap: Map<FilterCategory, List<FilterTypeItem>> = emptyMap()

    private val _fabFlow = MutableStateFlow<ReportingFab?>(null)
    /** The tab's floating button (none when null). */
    val fabFlow: StateFlow<ReportingFab?> = _fabFlow

    /** The renderers of the rows inside the tab's widget cards. */
    val pages = ReportingCardRenderers

    /** Keeps the tab's [header] and the period it names. */
    fun setStartDate(header: StickyHeader?) {
        stickyHeader = header
    }

    /** The filter sheet's categories from the tab's [filters]: radio options, or check boxes where several may be picked. */
    fun setFilters(filters: List<ReportingFilterCategory>?) {
        filterMap = filters.orEmpty().mapIndexed { index, category ->
            FilterCategory(category.title.orEmpty(), isSelected = index == 0).apply {
                isMultiSelection = category.isMultiSelect
            } to category.options.orEmpty().map { option ->
                val identity = IdentityConfig(key = category.key, value = option.value)
                if (category.isMultiSelect) {
                    FilterTypeItem.FilterCheckBoxItem(option.title, "multi", option.value.orEmpty(), option.isSelected, identity, extraData = identity)
                } else {
                    FilterTypeItem.FilterRadioItem(option.title, "single", option.value.orEmpty(), option.isSelected, extraData = identity, identityConfig = identity)
                }
            }
        }.toMap()
    }

    /** The tab [selectedTab] with the filters picked ([selectedFilterMap]) over [startDate]..[endDate]. */
    suspend fun fetchReportingData(
        selectedTab: String?,
        selectedFilterMap: Map<String?, String?>?,
        startDate: String?,
        endDate: String?,
    ): Resource<List<ListItem>> {
        val params = LinkedHashMap<String, String>()
        selectedFilterMap?.forEach { (key, value) -> if (!key.isNullOrBlank() && value != null) params[key] = value }
        selectedTab?.takeIf { it.isNotBlank() }?.let { params["selected_tab"] = it }
        startDate?.let { params["start_date"] = it }
        endDate?.let { params["end_date"] = it }
        return fetchTab(params)
    }

    /** The tab [selectedTab] with the filter sheet's categories picked. */
    suspend fun fetchFilteredReportingData(selectedFilterCategories: List<SelectedFilterCategoryItems>?): Resource<List<ListItem>> {
        val params = LinkedHashMap<String, String>()
        selectedTab?.takeIf { it.isNotBlank() }?.let { params["selected_tab"] = it }
        selectedFilterCategories?.let { params["filter_categories"] = GsonProvider.getGson().toJson(it) }
        return fetchTab(params)
    }

    private suspend fun fetchTab(params: Map<String, String>): Resource<List<ListItem>> {
        val data = try {
            api.getReportingTab(params).data
        } catch (e: Exception) {
            return Resource.error(e.message ?: "Could not load the report")
        } ?: return Resource.error("Could not load the report")
        return Resource.success(applyTab(data))
    }

    /** The picked [items] of the filter sheet as categories (the filter key each sets) and their values. */
    fun categoriesOf(items: List<FilterTypeItem>): List<SelectedFilterCategoryItems> =
        items.filter { it.isSelected }
            .groupBy { (it.extraData as? IdentityConfig)?.key ?: it.resolvedKey }
            .map { (key, picked) -> SelectedFilterCategoryItems(key, picked.map { it.filterValue }) }

    /** Takes in a tab's header, filters, period and button, and gives the rows of its widgets. */
    fun applyTab(data: ReportingTabData): List<ListItem> {
        setStartDate(data.header)
        setFilters(data.filters)
        startDate = data.startDate
        endDate = data.endDate
        _fabFlow.value = data.fab
        val rows = ArrayList<ListItem>()
        data.widgets.orEmpty().forEach { widget ->
            val info = widget.info?.also { action ->
                if (action.actionData == null && action.data?.isJsonObject == true) {
                    action.actionData = GsonProvider.getGson().fromJson(action.data, OpenBottomSheetAction::class.java)
                }
            }
            val infoIcon = info?.let { IconData(iconChar = "ⓘ", iconSize = 0, iconColor = 0, clickAction = it) }
            val arrow = widget.deeplink?.let {
                IconData(iconChar = "›", iconSize = 0, iconColor = 0, clickAction = ClickActionData(type = "deeplink", deeplink = DeeplinkAction(it)))
            }
            val children = ArrayList<ListItem>()
            children.add(
                LeftImageWithTitleAndIconData(
                    title = TextData(text = widget.title, iconData = infoIcon),
                    subtitle = widget.subtitle?.let { TextData(text = it) },
                    rightIcon = arrow,
                )
            )
            widget.rows.orEmpty().forEach { row ->
                children.add(SpaceVRModel(bckColorInt = ResourceUtils2.getColor(R.color.colorSecondaryVariant), height = 1))
                children.add(
                    MultiLineTextSnippetData(
                        id = "${widget.id}_${row.title}",
                        title = TextData(text = row.title),
                        subtitle = row.subtitle?.let { TextData(text = it) },
                        rightText = TextData(text = row.value),
                    )
                )
            }
            rows.add(CardContainerData(id = widget.id, childDataList = children))
            widget.breakdown?.let { link ->
                rows.add(
                    TitleData(
                        id = "${widget.id}_breakdown",
                        title = TextData(text = link.title),
                        clickAction = ClickActionData(type = "deeplink", deeplink = DeeplinkAction(link.deeplink)),
                    )
                )
            }
        }
        return rows
    }
}

/** Draws the rows inside the reporting tab's widget cards: the title row, the metric rows and the lines between them. */
object ReportingCardRenderers {
    fun buildItems(listener: ListItemListener?): List<ViewRenderer<out ListItem, *>> =
        listOf(LeftImageWithTitleAndIconVR(listener), MultiLineTextSnippetVR(), SpaceVR())
}
