package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row that can be ticked: value is what ticking it selects, checked whether it is ticked now. */
data class CheckableItem(val value: Any?, var checked: Boolean = false) : ListItem {
    override fun getStableId(): String = value.toString()
}
