package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One of the outlet's delivery staff in the assign sheet's list, and whether the outlet picked them. */
data class DeliveryStaffListRVData(
    val id: String,
    val name: String?,
    val phone: String?,
    var isSelected: Boolean = false,
) : ListItem {
    override fun getStableId(): String = id
}
