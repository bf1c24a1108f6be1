/*
 * Describes a list spacer row with optional background colour, margins and padding-removal flags,
 * and a pixel height that defaults to the base spacing dimension.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SpaceVRModel(
    val bckColorInt: Int? = null,
    val height: Int? = PartnerUtils.getDimensionPixelSize2(ResourceUtils2.mContext, R.dimen.sushi_spacing_base),
    val sideMargin: Int? = null,
    val verticalMargins: Int? = null,
    val removeTopPadding: Boolean = false,
    val removeBottomPadding: Boolean = false
) : ListItem {
    /**
     * The data-class hash covers every field, so spacers with equal values get the same stable id.
     */
    override fun getStableId(): String = hashCode().toString()
}
