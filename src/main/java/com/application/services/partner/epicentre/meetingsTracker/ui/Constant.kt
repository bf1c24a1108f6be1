package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.partner.epicentre.meetingsTracker.model.MeetingFormFooter
import com.application.services.uikit.customviews.ZButton

/** Keys of the results the add-meeting form's pickers hand back. */
object Constant {
    const val SELECTED_RADIO_ITEM = "selected_radio_item"
    const val SELECTED_ADDRESS = "selected_address"
}

/** The form's footer on its save button: whether it can be tapped. */
fun ZButton.setSnippetData(footer: MeetingFormFooter) {
    isEnabled = footer.isEnabled
}
