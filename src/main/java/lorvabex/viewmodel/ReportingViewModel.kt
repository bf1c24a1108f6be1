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
}
