/*
 * Holds an optional rider rating as a list item; items with equal ratings get the same stable id.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DetailRiderModel(
    val rating: Int?
) : ListItem {

    override fun getStableId(): String {
        return hashCode().toString()
    }
}
