package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.repos.DeliverySettingsRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateTimeItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The delivery settings page's and its switch-off sheet's model. */
class AdminStatusViewModel(
    private val markdownParser: MarkdownParser,
    private val repo: DeliverySettingsRepo,
    private val snippetCurator: SnippetCurator,
) : ViewModel() {

    /** The renderers of the page's server rows, their taps going to the page's listener. */
    class SnippetRenderers(private val curator: SnippetCurator) {
        fun withClickListener(listener: ListItemListener): MutableList<ViewRenderer<*, *>> =
            curator.createRenderers(listener).toMutableList()
    }

    val items = SnippetRenderers(snippetCurator)

    /** The page's rows (null until loaded) and the messages it shows. */
    val dataFlow = MutableStateFlow<List<ListItem>?>(null)
    val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 4)

    /** The sheet's rows, whether a call is running, its errors and its successful submission's message. */
    val filtersState = MutableStateFlow<List<ListItem>>(emptyList())
    val loadingState = MutableStateFlow(false)
    val errorState = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val submitState = MutableSharedFlow<String>(extraBufferCapacity = 4)

    var filterValue: String = ""
    var filterLabel: String = ""
    var selectedDate: Date? = null
    var autoOn = false
    var hasChanges = false
    var filterJob: Job? = null
    private var canSubmit = false

    /** Loads the outlet's delivery switch. */
    fun reload() {
        viewModelScope.launch {
            repo.getSettings(AppPreferences.getResId())
                .onSuccess { dataFlow.value = listOf(SwitchVR(TextData(it.title), TextData(it.subtitle), isChecked = it.isOn, data = "delivery")) }
                .onFailure { eventFlow.emit(it.message.orEmpty()) }
        }
    }

    /** The sheet's rows: the reasons for turning delivery off, then the switch for turning it back on by itself. */
    suspend fun fetchFilters(data: Map<String, Any?>) {
        loadingState.value = true
        repo.getSettings(data["res_id"] as? String ?: AppPreferences.getResId())
            .onSuccess { response ->
                filtersState.value = response.offReasons.orEmpty().map {
                    FilterTypeItem.FilterRadioItem(title = it.message, type = "off_reason", filterValue = it.id.toString(), extraData = it.id.toString())
                } + DateTimeItem("Turn delivery back on automatically", "datetime", autoOn)
            }
            .onFailure { errorState.emit(it.message.orEmpty()) }
        loadingState.value = false
    }

    /** The automatic switch-on was turned on or off: shows or drops the date row below it. */
    fun refreshItems(checked: Boolean, currentList: List<ListItem>, position: Int) {
        autoOn = checked
        val rows = currentList.filterNot { it is DateItemData }.toMutableList()
        if (checked) {
            val date = selectedDate ?: Date(System.currentTimeMillis() + 60 * 60 * 1000L)
            selectedDate = date
            rows.add((position + 1).coerceAtMost(rows.size), DateItemData(date, "Back on at"))
        } else {
            selectedDate = null
        }
        filtersState.value = rows
        updateState(hasChanges, selectedDate)
    }

    /** The sheet may be submitted once a reason is picked and, when delivery comes back on by itself, a time. */
    fun updateState(hasChanges: Boolean?, selectedDate: Date?) {
        canSubmit = hasChanges == true && filterValue.isNotEmpty() && (!autoOn || selectedDate != null)
    }

    /** Turns delivery on, or off for the picked reason; the outlet is the link's res_id, else the signed-in one. */
    fun submitStatus(enabled: Boolean, filterValue: String?, dateText: String?, filterLabel: String?, params: Map<String, Any?>?) {
        viewModelScope.launch {
            if (!enabled && !canSubmit) {
                errorState.emit(if (filterValue.isNullOrEmpty()) "Pick a reason" else "Pick when delivery comes back on")
                return@launch
            }
            loadingState.value = true
            val resId = params?.get("res_id") as? String ?: AppPreferences.getResId()
            repo.setStatus(resId, enabled, filterValue, filterLabel, dateText.takeIf { params?.get("auto_on") == true })
                .onSuccess {
                    if (it.status == "success") {
                        submitState.emit(it.message.orEmpty())
                        eventFlow.emit(it.message.orEmpty())
                    } else {
                        errorState.emit(it.message.orEmpty())
                        eventFlow.emit(it.message.orEmpty())
                    }
                }
                .onFailure { errorState.emit(it.message.orEmpty()); eventFlow.emit(it.message.orEmpty()) }
            loadingState.value = false
            if (enabled) reload()
        }
    }
}
