package com.elsavo.app.v2.widgets.hpsections

import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The home's quick-links rail: its [sections] in a grid (each taking [spanWidths] columns) or a row ([isHorizontal]),
 * laid out as its [layout] and, for the container, [layoutType] and [layoutConfig] say. Its type number is a guess:
 * nothing in the tree names it.
 */
@Parcelize
data class HPSectionsWidgetConfig(
    val sections: List<HPSectionWidgetConfig> = emptyList(),
    override var type: String = "HP_SECTIONS_WIDGET",
    override val typeInt: Int = 467,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var layout: LayoutConfig? = null

    @IgnoredOnParcel
    var layoutType: String? = null

    @IgnoredOnParcel
    var layoutConfig: LayoutConfig? = null

    /** A row (else a grid whose sections take [spanWidths] columns each). */
    @IgnoredOnParcel
    var isHorizontal: Boolean = false

    @IgnoredOnParcel
    var spanWidths: ArrayList<Int> = ArrayList()

    @IgnoredOnParcel
    var source: String? = null

    override fun copy(): HPWidgetConfig = copy(sections = sections.map { it.copy() as HPSectionWidgetConfig }).also {
        it.copyFrom(this)
        it.isHorizontal = isHorizontal
        it.layout = layout
        it.spanWidths = ArrayList(spanWidths)
        it.source = source
        it.layoutType = layoutType
        it.layoutConfig = layoutConfig
    }
}
