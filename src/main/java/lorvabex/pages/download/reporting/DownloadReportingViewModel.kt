/*
 * Keeps the screen's picks in private fields and turns them into rows: load fetches the page and
 * settles the first report and period, and publish rebuilds every row from the stored page and
 * picks, so each pick handler updates a field and publishes again. Until load stores a page,
 * publish and the bottom button do nothing. The button sends the picks to the server and hands any
 * returned link to the system download manager; messages and errors go out as snackbar events.
 */
package lorvabex.pages.download.reporting

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.RadioOption
import com.application.services.uikit.snippet.RadioSelectorData
import com.application.services.uikit.snippet.SelectorItemData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The download-report screen: the page the server describes (its reports and periods), which
 * report and period are picked, for which outlets, and the report asked for, downloaded once made.
 */
class DownloadReportingViewModel(private val api: DownloadReportingAPI) : ViewModel(), ListItemListener {

    private val _screenData = MutableStateFlow<List<ListItem>?>(null)
    val screenData: StateFlow<List<ListItem>?> = _screenData

    private val _snackbarEvent = MutableLiveData<String?>()
    val snackbarEvent: LiveData<String?> = _snackbarEvent

    private var page: DownloadReportingData? = null
    private var resIds: List<String> = emptyList()
    private var selectedTabId: String? = null
    private var selectedPeriodId: String? = null
    /** A range picked on the calendar ("yyyy-MM-dd" both), which the custom period stands for. */
    private var customRange: kotlin.Pair<String, String>? = null

    /**
     * A getter, so each use builds a new formatter, and the UTC zone set in applyDateRange stays
     * on that one instance.
     */
    private val dayFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Loads the page for the outlets asked for (the current outlet when none), with the report asked for picked. */
    suspend fun load(
        deeplinkParams: Map<String, Any?>?,
        preSelectedResIds: List<String>?,
        preSelectedTabIds: List<String>?,
    ) {
        // An empty or missing list falls back to the one stored current outlet; ids are sent
        // comma-joined, so ["1","2"] becomes "1,2".
        resIds = preSelectedResIds?.takeIf { it.isNotEmpty() } ?: listOf(AppPreferences.getResId())
        // A pre-selected tab wins over the link's tab_id, and the link value is used only when it
        // is a String.
        selectedTabId = preSelectedTabIds?.firstOrNull() ?: deeplinkParams?.get("tab_id") as? String
        try {
            val response = api.getPage(resIds.joinToString(","))
            page = response.data
            if (page == null) _snackbarEvent.postValue(response.message)
        } catch (e: Exception) {
            _snackbarEvent.postValue(e.message)
        }
        // With no page, from a null body or a failed call, the screen gets an empty row list and
        // nothing is picked.
        val data = page ?: return _screenData.emit(emptyList())
        // The check is not false both when tabs is null and when no tab matches, so an unknown or
        // absent pick becomes the first tab's id, or null when there are no tabs.
        if (data.tabs?.none { it.id == selectedTabId } != false) selectedTabId = data.tabs?.firstOrNull()?.id
        selectedPeriodId = data.reportingViewFilterData?.options?.firstOrNull { it.isSelected == true }?.id
            ?: data.reportingViewFilterData?.options?.firstOrNull()?.id
        publish()
    }

    private fun publish() {
        val data = page ?: return
        val items = ArrayList<ListItem>()
        data.stickyHeaderText?.let { items.add(TitleData(id = "sticky_header", title = it.toTextData())) }
        data.tabsTitle?.let { items.add(TitleData(id = "tabs_title", title = it.toTextData())) }
        data.tabs?.forEach { tab ->
            val id = tab.id ?: return@forEach
            items.add(SelectorItemData(id = id, title = TextData(text = tab.title), subtitle = tab.subtitle?.let { TextData(text = it) }, isSelected = id == selectedTabId))
        }
        // Only options with an id become radio buttons; a picked calendar range adds one more
        // option after them, labelled with its two day strings joined by a dash.
        val periods = data.reportingViewFilterData?.options.orEmpty().mapNotNull { option ->
            option.id?.let { RadioOption(it, option.text, it == selectedPeriodId) }
        } + listOfNotNull(customRange?.let { (start, end) -> RadioOption(CUSTOM_PERIOD, "$start – $end", selectedPeriodId == CUSTOM_PERIOD) })
        // When no option has an id and no range was picked, the period selector is left out.
        if (periods.isNotEmpty()) {
            items.add(RadioSelectorData(id = "periods", title = data.reportingViewFilterData?.title?.let { TextData(text = it) }, options = periods))
        }
        // The button's enabled state comes from the page, not from the picks.
        data.bottomButton?.let { items.add(it.buildButtonData().copy(isEnabled = data.isEnabled)) }
        _screenData.value = items
    }

    /** The outlets picked on the outlet filter sheet. */
    fun onSubmitDownloadFilters(result: Bundle) {
        // Replaces the outlets only for a non-empty list, and does not republish, since no row
        // shows the outlets.
        result.getStringArrayList("selected_res_ids")?.takeIf { it.isNotEmpty() }?.let { resIds = it }
    }

    /** The report picked on the report sheet. */
    fun onSubmitReportSelection(result: Bundle) {
        result.getStringArrayList("selected_tab_ids")?.firstOrNull()?.let {
            selectedTabId = it
            publish()
        }
    }

    /** A range picked on the calendar becomes the picked period. */
    suspend fun applyDateRange(dateRange: Pair<Long, Long>, action: SelectDateRangeAction?) {
        // Each millisecond value is formatted as the UTC day it falls in, whatever the device's
        // zone.
        val format = dayFormat.apply { timeZone = TimeZone.getTimeZone("UTC") }
        customRange = format.format(Date(dateRange.first)) to format.format(Date(dateRange.second))
        selectedPeriodId = CUSTOM_PERIOD
        viewModelScope.launch { publish() }
    }

    override fun onItemClick(item: ListItem?, position: Int) {
        when (item) {
            is SelectorItemData -> {
                selectedTabId = item.id
                publish()
            }
            is ButtonData -> onBottomButtonClicked()
            else -> {}
        }
    }

    /**
     * The radio selector reports the chosen option's id, which is CUSTOM_PERIOD for the calendar
     * range option.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
        if (item is RadioSelectorData && value != null) {
            selectedPeriodId = value
            publish()
        }
    }

    /** Asks for the picked report over the picked period; once made, it is downloaded. */
    fun onBottomButtonClicked() {
        val data = page ?: return
        // A disabled page shows its dialog's message, or its title when there is no message, and
        // asks for nothing.
        if (!data.isEnabled) {
            _snackbarEvent.value = data.disabledDialog?.message ?: data.disabledDialog?.title
            return
        }
        val tabId = selectedTabId ?: return
        // A custom pick needs a stored range and a listed period needs both its dates; any missing
        // piece ends the click with no message.
        val (start, end) = if (selectedPeriodId == CUSTOM_PERIOD) customRange ?: return else {
            val option = data.reportingViewFilterData?.options?.firstOrNull { it.id == selectedPeriodId } ?: return
            (option.startDate ?: return) to (option.endDate ?: return)
        }
        viewModelScope.launch {
            try {
                val response = api.requestReport(resIds.joinToString(","), tabId, start, end)
                val url = response.url
                // The response's message is shown whether or not a link came back.
                if (!url.isNullOrBlank()) download(url)
                _snackbarEvent.value = response.message
            } catch (e: Exception) {
                _snackbarEvent.value = e.message
            }
        }
    }

    private fun download(url: String) {
        val context = MerchantApp.getAppContext()
        // The file is named after the link's last path segment and saved in the app's external
        // Downloads folder, with a notification that stays once the download completes.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        manager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, android.os.Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment)
        )
    }

    companion object {
        const val CUSTOM_PERIOD = "custom"
    }
}
