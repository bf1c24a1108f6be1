package com.application.services.partner.statistics.data.tipinfo

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One line of a statistics tip card: the message its row shows. */
data class TipData(
    val message: String? = null,
) : ListItem {
    override fun getStableId(): String = message ?: hashCode().toString()
}
