package com.elsavo.app.v2.widgets.hpsection

import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.beans.QuickLinksSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One section of the home's quick-links rail ([section]), the [sectionIndex]th rail of the page ([source]); its tap
 * goes to the page's model. Its type number is a guess: nothing in the tree names it.
 */
@Parcelize
data class HPSectionWidgetConfig(
    val section: QuickLinksSection? = null,
    override val type: String = "HP_SECTION_WIDGET",
    override val typeInt: Int = 466,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var sectionIndex: Int = -1

    @IgnoredOnParcel
    var source: String? = null

    /** The rail's layout as the server sent it. */
    @IgnoredOnParcel
    var layoutConfig: LayoutConfig? = null

    override fun copy(): HPWidgetConfig = copy(section = section).also {
        it.copyFrom(this)
        it.sectionIndex = sectionIndex
        it.source = source
        it.layoutConfig = layoutConfig
    }
}
