package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.uikit.utils.ClickAction

/**
 * A screen that takes back the results of the click actions it started: an action handed back to
 * it to carry out (true when it did), a date picked through a date picker action. A screen
 * overrides the ones its actions give.
 */
interface ClickActionContract {
    fun onClickAction(action: ClickAction?): Boolean = false

    fun onDatePicked(dateInMillis: Long, action: OpenDatePickerAction) {}
}
