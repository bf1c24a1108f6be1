package com.application.services.partner.epicentre.states

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The metric detail screen: its rows, title, whether it loads, its last error and its failure card. */
data class MetricDetailState(
    val items: List<ListItem> = emptyList(),
    val loading: Boolean = false,
    val title: String? = null,
    val error: SingleUseValue<String?>? = null,
    val emptyState: NoContentViewStateData? = null,
)
