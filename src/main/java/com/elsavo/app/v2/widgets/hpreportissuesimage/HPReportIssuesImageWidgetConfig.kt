package com.elsavo.app.v2.widgets.hpreportissuesimage

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * A photo slot of a reported issue: the photo's [imageUrl] (none: the camera prompt) and whether it may be deleted
 * ([isChecked]). Its type number is a guess: nothing in the tree names it.
 */
@Parcelize
data class HPReportIssuesImageWidgetConfig(
    val imageUrl: String? = null,
    val isChecked: Boolean? = null,
    override val type: String = "HP_REPORT_ISSUES_IMAGE_WIDGET",
    override val typeInt: Int = 421,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
