package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.ReduxAction
import java.util.Calendar

/**
 * A time of the slot at [slotIndex] set to [time]: its opening time for [timeIndex] 0, its closing
 * time for 1. With -1 nothing is picked: a slot with no opening time takes [time], and its span is
 * worked out again. Any index outside the slots changes nothing.
 */
class UpdateDaySlotAction(
    private val slotIndex: Int,
    private val timeIndex: Int,
    private val time: Calendar,
    private val actionUtils: EditTimeActionUtils,
) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditTimeState? ?: return state
        val slot = current.daySlots.getOrNull(slotIndex) ?: return state
        val updated = when (timeIndex) {
            0 -> slot.copy(time = time)
            1 -> slot.copy(endTime = time)
            else -> slot.copy(time = slot.time ?: time)
        }
        return current.copy(
            daySlots = current.daySlots.toMutableList().apply {
                set(slotIndex, updated.copy(durationText = actionUtils.spanText(updated.time, updated.endTime)))
            },
            hasChanges = current.hasChanges || timeIndex >= 0,
        )
    }
}
