package com.application.services.partner.base.approval.tracking

import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The tracking page: its request rows, filter buttons, info line, loading flag and last error. */
data class GrowthApprovalTrackingState(
    val itemList: List<ListItem> = emptyList(),
    val buttonList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val info: String? = null,
    val errorEvent: SingleUseValue<String?>? = null,
)
