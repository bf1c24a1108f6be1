package com.elsavo.app.v2.widgets.hpsectionheader

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A section's title over its rails, with its side margins (dp). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSectionHeaderItemWidgetConfig(
    val title: String? = null,
    val leftMargin: Float = 0f,
    val rightMargin: Float = 0f,
    override val type: String = "HP_SECTION_HEADER_ITEM_WIDGET",
    override val typeInt: Int = 468,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(title = title).also { it.copyFrom(this) }
}
