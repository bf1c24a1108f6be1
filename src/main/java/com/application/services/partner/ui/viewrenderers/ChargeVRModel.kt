package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One bill line of an order (item total, taxes, delivery, total): its name and amount as the server formats
 * them, an optional tag beside the name (paid, cash on delivery) and the key its breakup is looked up by.
 */
data class ChargeVRModel(
    val key: String,
    val title: String?,
    val amount: String?,
    val tag: String? = null,
    val isExpandable: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "charge_$key"
}
