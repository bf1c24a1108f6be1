package com.application.services.partner.support.screens.timings.edittime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.Timings
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.screens.timings.diyedittimings.data.OutletDayTimings
import com.application.services.partner.support.screens.timings.diyedittimings.data.UpdateTimingsRequest
import com.application.services.partner.support.screens.timings.edittime.action.AddDaySlotAction
import com.application.services.partner.support.screens.timings.edittime.action.DeleteDaySlotAction
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeActionUtils
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotItemHelper
import com.application.services.partner.ui.redux.ReduxAction
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * The edit-time page's model: the day's slots in [reduxStore], the rows they make, and the save,
 * which gives the day (or, with the copy box ticked, every day the merchant may change) these slots
 * in the outlet's week on the backend.
 */
class EditTimeViewModel(private val api: SupportAPI, private val context: Context) : ViewModel() {

    val actionUtils = EditTimeActionUtils(context)

    val reduxStore = EditTimeStore(EditTimeState())

    val stateLiveData: LiveData<EditTimeState> = reduxStore.state

    /** What the page opened with: the day's slots, the day and the service the timings are for. */
    var fragmentData: EditTimeFragmentData? = null

    /** Whether the slots were saved; leaving after a save asks nothing. */
    var isSaved = false

    /** The rows: a row per slot, then space under them. */
    val daySlotsLiveData: LiveData<List<ListItem>> = reduxStore.state.map { it.daySlots + SpaceView() }

    /** A save that could not be made, with why. */
    val errorEvent = LiveEvent<String?>()

    /** The save made, with the backend's message. */
    val messageEvent = LiveEvent<String?>()

    /** What the slot rows report. */
    val callbacks = object : DaySlotItemHelper.Callbacks {
        override fun onDeleteClicked(slotIndex: Int) = reduxStore.dispatch(DeleteDaySlotAction(slotIndex))
    }

    fun addSlot() = reduxStore.dispatch(AddDaySlotAction(actionUtils))

    /** Sends the slots; a save the backend refuses comes back as an error. */
    fun saveTimings() {
        val state = reduxStore.state.value ?: return
        val slots = state.daySlots.map { Timings(actionUtils.toApiTime(it.time), actionUtils.toApiTime(it.endTime)) }
        val day = fragmentData?.daySlotRVData?.title
        viewModelScope.launch {
            runCatching {
                val week = api.getOutletTimings().days.orEmpty()
                api.updateOutletTimings(UpdateTimingsRequest(week.map {
                    val edited = it.day == day || state.copyToAllDays && it.editable != false
                    if (edited) OutletDayTimings(it.day, it.isOpen == true || slots.isNotEmpty(), it.editable, slots) else it
                }))
            }.onSuccess {
                isSaved = true
                messageEvent.setValue(it.message)
            }.onFailure {
                errorEvent.setValue((it as? ServerException)?.errorResponse?.message ?: it.message)
            }
        }
    }
}

/** The edit-time page's state: each dispatched action makes the next one from the current one. Dispatch on the main thread. */
class EditTimeStore(initialState: EditTimeState) {
    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<EditTimeState> = mutableState

    fun dispatch(action: ReduxAction) {
        (action.reduce(mutableState.value) as EditTimeState?)?.let { mutableState.value = it }
    }
}
