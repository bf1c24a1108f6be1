package com.application.services.partner.support.screens.timings.diyedittimings

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import com.application.services.partner.R
import com.application.services.partner.data.model.Timings
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.screens.timings.diyedittimings.data.OutletDayTimings
import com.application.services.partner.support.screens.timings.diyedittimings.data.TimingsVideo
import com.application.services.partner.support.screens.timings.diyedittimings.data.UpdateTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimeSlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimingsEvent
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DiyTimingsRowData
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeActionUtils
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/** What the timings page's no-content view shows: loading, or an error (errorUiModel) with its texts; neither: the timings. */
class DiyTimingsNcvData(
    val isLoading: Boolean,
    val errorUiModel: ErrorUiModel? = null,
    val titleText: TextData? = null,
    val subtitle: TextData? = null,
    val imageUrl: String? = null,
    val buttonText: TextData? = null,
    val shouldShowButton: Boolean = false,
)

/** An error to show, by its NoContentView state code (1 no network, 2 error). */
class ErrorUiModel(val errorModel: Int?)

/** Where saving the timings stands: loading, or done with the error it met (null: saved). */
class TimingsUpdateState(val isLoading: Boolean, val error: String? = null)

/**
 * The outlet's weekly timings page: loads the days and their slots from the backend, applies what the day rows ask
 * for (open or close a day, drop a slot, fold a day) and sends the week back once every open day has a slot.
 */
class DiyTimingsViewModel(private val api: SupportAPI, private val context: Context) : ViewModel(), DiyTimingsListener {

    val ncvData = MutableLiveData<DiyTimingsNcvData>()
    /** The rows: the backend's title, a row per day, the save row. */
    val items = MutableLiveData<List<ListItem>>()
    val tabItems = MutableLiveData<List<String>?>()
    val isToolbarVisible = MutableLiveData<Boolean>()
    val updatedTiming = MutableLiveData<TimingsUpdateState>()
    /** Save asked for: true when every open day has a slot (the page then sends), false when one has none. */
    val hasAllSlots = LiveEvent<Boolean>()
    val timingsOperationFailure = LiveEvent<String?>()
    /** Save asked for with nothing changed: the page just closes. */
    val closeEvent = LiveEvent<Unit>()
    val hasPendingChanges = LiveEvent<Boolean>()
    val backPressTracker = LiveEvent<Unit>()
    val onShowMoreEventListener = LiveEvent<Unit>()
    /** A day's slots to add to or change on the edit page (EditTimeFragment). */
    val editTimeEvent = LiveEvent<EditTimeFragmentData>()

    /** Whether the merchant changed the timings on this page. */
    var hasChanges = false
        private set

    private var title: String? = null
    private var days: List<DIYDaySlotRVData> = emptyList()
    private val video = CompletableDeferred<TimingsVideo?>()

    fun initUi() {
        isToolbarVisible.value = true
    }

    /** Loads the timings (again after the edit page saved). */
    fun changeTabs() {
        ncvData.value = DiyTimingsNcvData(isLoading = true)
        viewModelScope.launch {
            runCatching { api.getOutletTimings() }
                .onSuccess { response ->
                    title = response.title
                    days = response.days.orEmpty().map { it.toRow() }
                    tabItems.value = response.tabs
                    video.complete(response.video)
                    showRows()
                    ncvData.value = DiyTimingsNcvData(isLoading = false)
                }
                .onFailure {
                    video.complete(null)
                    ncvData.value = DiyTimingsNcvData(
                        isLoading = false,
                        errorUiModel = ErrorUiModel(if (it is IOException && it !is ServerException) 1 else 2),
                        titleText = TextData(context.getString(R.string.ncv_something_went_wrong)),
                        subtitle = TextData(it.serverMessage()),
                    )
                }
        }
    }

    /** Hands the how-to video to the page once the timings are in, while it is started. */
    suspend fun initiateYoutubePlayer(lifecycle: Lifecycle, onPreview: (YoutubeVideoPreviewData) -> Unit) {
        val video = video.await() ?: return
        val preview = YoutubeVideoPreviewData(
            videoData = video.videoData,
            title = TextData(video.title),
            videoTitle = TextData(video.videoTitle),
            description = TextData(video.description),
        )
        lifecycle.withStarted { onPreview(preview) }
    }

    fun sendUpdatedTimings() {
        updatedTiming.value = TimingsUpdateState(isLoading = true)
        val request = UpdateTimingsRequest(days.map { day ->
            OutletDayTimings(day.title, day.isOpen, day.enabled, day.timeSlots?.map { Timings(it.startTime, it.endTime) })
        })
        viewModelScope.launch {
            runCatching { api.updateOutletTimings(request) }
                .onSuccess { updatedTiming.value = TimingsUpdateState(isLoading = false) }
                .onFailure {
                    timingsOperationFailure.setValue(it.serverMessage())
                    updatedTiming.value = TimingsUpdateState(isLoading = false, error = it.serverMessage())
                }
        }
    }

    override fun onRendererSelected(event: DIYTimingsEvent) {
        when (event) {
            is DIYTimingsEvent.DayHeaderTapped -> update(event.day, false) { it.copy(isCollapsed = it.isCollapsed != true) }
            is DIYTimingsEvent.ToggleDayOpen -> update(event.day, true) { it.copy(isOpen = event.open) }
            is DIYTimingsEvent.DeleteTimeSlot -> update(event.day, true) { day ->
                day.copy(timeSlots = day.timeSlots?.filterIndexed { index, _ -> index != event.slotIndex })
            }
            // Adding or changing a slot is the edit page's; it saves the week itself and this page loads it again.
            is DIYTimingsEvent.AddTimeSlot -> openEditPage(event.day, addSlot = true)
            is DIYTimingsEvent.EditTimeSlot -> openEditPage(event.day, addSlot = false)
        }
    }

    /** Opens the edit page on [day]'s slots, with a new one after them when [addSlot]; a day the merchant may not change opens nothing. */
    private fun openEditPage(day: DIYDaySlotRVData?, addSlot: Boolean) {
        if (day == null || day.enabled == false) return
        val timeUtils = EditTimeActionUtils(context)
        val slots = day.timeSlots.orEmpty().map { DaySlotData(timeUtils.fromApiTime(it.startTime), timeUtils.fromApiTime(it.endTime)) }
        editTimeEvent.setValue(
            EditTimeFragmentData(if (addSlot) slots + DaySlotData(null, null) else slots, day, tabItems.value?.firstOrNull().orEmpty())
        )
    }

    /** The save row. */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item !is DiyTimingsRowData) return
        if (!hasChanges) return closeEvent.setValue(Unit)
        hasAllSlots.setValue(days.all { it.isOpen != true || !it.timeSlots.isNullOrEmpty() })
    }

    private fun update(day: DIYDaySlotRVData?, changes: Boolean, change: (DIYDaySlotRVData) -> DIYDaySlotRVData) {
        val index = days.indexOf(day ?: return).takeIf { it >= 0 } ?: return
        if (changes && day.enabled == false) return
        days = days.toMutableList().apply { set(index, change(day)) }
        hasChanges = hasChanges || changes
        showRows()
    }

    private fun showRows() {
        items.value = listOfNotNull(title?.let { RowContent(text = it) }) + days +
            DiyTimingsRowData(context.getString(R.string.save_timings)) + SpaceView()
    }

    private fun DIYDaySlotRVData.copy(
        isOpen: Boolean? = this.isOpen,
        timeSlots: List<DIYTimeSlotRVData>? = this.timeSlots,
        isCollapsed: Boolean? = this.isCollapsed,
    ) = DIYDaySlotRVData(title, isOpen, enabled, timeSlots, isCollapsed)

    private fun OutletDayTimings.toRow() = DIYDaySlotRVData(day, isOpen, editable, slots.orEmpty().map {
        DIYTimeSlotRVData(it.startTime, it.endTime, it.formatDuration(SimpleDateFormat("HH:mm", Locale.US)))
    }, false)

    private fun Throwable.serverMessage() = (this as? ServerException)?.errorResponse?.message ?: message
}
