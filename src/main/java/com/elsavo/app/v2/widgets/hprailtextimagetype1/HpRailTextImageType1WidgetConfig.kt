/*
 * Holds a titled rail for the widget list, whose tiles are widget configs of their own.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/** A titled rail of text-and-image tiles. */
@Parcelize
data class HpRailTextImageType1WidgetConfig(
    val title: TextData? = null,
    val items: List<HPWidgetConfig>? = null,

    override val type: String = "HP_WIDGET_RAIL_TEXT_IMAGE_1",
    override val typeInt: Int = 9,
) : HPWidgetConfig() {

    /**
     * Each tile is replaced by its own copy(), while the title object is shared; copyFrom(this)
     * runs on the new rail last.
     */
    override fun copy(): HPWidgetConfig = copy(title = title, items = items?.map { it.copy() }).also { it.copyFrom(this) }
}
