package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The meetings list: its rows, whether it loads, and its empty or failure card. */
data class MeetingsState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val ncv: NoContentViewStateData? = null,
)

/** The add-meeting form: its rows, whether it loads, its save button, its failure card and a message to show once. */
data class AddMeetingsState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val container: MeetingFormFooter? = null,
    val ncv: NoContentViewStateData? = null,
    val messageText: SingleUseValue<String>? = null,
)

/** The add-meeting form's footer: its button's text (blank for the default) and whether it can be tapped. */
data class MeetingFormFooter(
    val button: String? = null,
    val isEnabled: Boolean = true,
)

/** The outlet picker: its rows and whether it loads. */
data class MeetingsResSelectorState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
)
