/*
 * Reducers that add or drop a slot: each returns a copy of EditTimeState with the new slot list
 * and hasChanges set, or the state it got when that is null.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.ui.redux.ReduxAction
import java.util.Calendar

/** Another slot for the day, opening now and with no closing time yet. */
class AddDaySlotAction(private val actionUtils: EditTimeActionUtils) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditTimeState? ?: return state
        // One past the highest id in use, so ids stay unique after deletes: ids 0 and 2 give 3; no
        // slots give 0.
        val nextId = (current.daySlots.maxOfOrNull { it.slotId } ?: -1) + 1
        return current.copy(
            daySlots = current.daySlots + DaySlotData(Calendar.getInstance(), null, slotId = nextId),
            hasChanges = true,
        )
    }
}

/** The slot at [slotIndex] dropped from the day. */
class DeleteDaySlotAction(private val slotIndex: Int) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditTimeState? ?: return state
        // An index outside the slots changes nothing.
        if (slotIndex !in current.daySlots.indices) return state
        return current.copy(
            daySlots = current.daySlots.filterIndexed { index, _ -> index != slotIndex },
            hasChanges = true,
        )
    }
}
