package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One strip of the home screen's aerobar: [type] names its source (assets, CI, TICKET, SURVEY, ...)
 * and [id] the entity it leads to; [payload] is an asset's deep link.
 */
data class AerobarItem(
    val id: String,
    val type: String,
    val title: String? = null,
    val subtitle: String? = null,
    val rightText: String? = null,
    val iconUrl: String? = null,
    val iconDrawable: Drawable? = null,
    val showCloseIcon: Boolean = false,
    val deepLink: String? = null,
    val payload: Any? = null,
    val itemIndex: Int = 0,
    val sectionIndex: Int = 0,
    val shouldDispatch: Boolean = false,
) : ListItem {
    override fun getStableId(): String = "$type:$id"
}
