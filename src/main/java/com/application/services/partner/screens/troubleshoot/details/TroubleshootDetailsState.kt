package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What the troubleshooting details screen shows; a fresh one per view model. */
data class TroubleshootDetailsState(
    val title: String? = null,
    val uiList: List<ListItem> = emptyList(),
    val errorMessage: SingleUseValue<String?>? = null,
)
