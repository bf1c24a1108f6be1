package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.ReduxAction

/** The page opened with [data]: its slots, numbered for their rows, with nothing changed yet. */
class InitEditTimeAction(
    private val data: EditTimeFragmentData,
    private val actionUtils: EditTimeActionUtils,
) : ReduxAction {
    override fun reduce(state: Any?): Any? = EditTimeState(
        daySlots = data.daySlotList.mapIndexed { index, slot ->
            slot.copy(durationText = actionUtils.spanText(slot.time, slot.endTime), slotId = index)
        },
    )
}
