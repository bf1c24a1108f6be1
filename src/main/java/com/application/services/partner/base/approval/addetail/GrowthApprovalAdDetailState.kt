/*
 * Holds one immutable snapshot of everything the ad detail screen renders. The defaults describe
 * an empty, idle screen whose terms box is unchecked.
 */
package com.application.services.partner.base.approval.addetail

import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GrowthApprovalAdDetailState(
    val pageTitle: String? = null,
    val uiList: List<ListItem> = emptyList(),
    val actionButtons: List<ButtonData> = emptyList(),
    val tncIsChecked: Boolean = false,
    val tncText: CharSequence? = null,
    val isLoading: Boolean = false,
    val errorMessage: SingleUseValue<String>? = null
)
