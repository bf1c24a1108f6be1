package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A tag row (TagTextVR): a status tag (its title, text colour as ARGB and tag colour, or a fallback text
 * without a title), a left and a right text, a button on the right, and the tag a tap on the left hands on.
 */
data class OrderItemVRModel(
    val id: String,
    val statusTitle: CharSequence? = null,
    val textColor: Long? = null,
    val statusTagColor: Int = 0,
    val statusFallback: TextData? = null,
    val leftText: TextData? = null,
    val rightText: TextData? = null,
    val buttonData: ButtonData? = null,
    val tagData: MxTagData? = null,
) : ListItem {
    override fun getStableId(): String = id
}
