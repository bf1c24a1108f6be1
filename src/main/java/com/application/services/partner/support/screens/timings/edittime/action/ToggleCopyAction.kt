package com.application.services.partner.support.screens.timings.edittime.action

import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.ReduxAction

/** The copy box ticked or cleared: whether the save gives every day these slots. */
class ToggleCopyAction(
    private val isChecked: Boolean,
    private val actionUtils: EditTimeActionUtils,
) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditTimeState? ?: return state
        if (current.copyToAllDays == isChecked) return state
        return current.copy(copyToAllDays = isChecked, hasChanges = true)
    }
}
