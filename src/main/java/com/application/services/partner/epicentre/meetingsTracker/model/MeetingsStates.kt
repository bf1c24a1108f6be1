package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The meetings list: its rows, whether it loads, and its empty or failure card. */
data class MeetingsState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val ncv: NoContentViewStateData? = null,
)

/** The add-meeting form: its rows and whether it loads. */
data class AddMeetingsState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
)

/** The outlet picker: its rows and whether it loads. */
data class MeetingsResSelectorState(
    val items: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
)
