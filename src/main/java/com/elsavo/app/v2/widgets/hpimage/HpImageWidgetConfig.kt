/*
 * Holds a server image's data as a page widget.
 */
package com.elsavo.app.v2.widgets.hpimage

import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A server image (section "HP_WIDGET_IMAGE"). */
@Parcelize
data class HpImageWidgetConfig(
    val data: HpImageData? = null,

    override val type: String = "HP_WIDGET_IMAGE",
    override val typeInt: Int = 8,
) : HPWidgetConfig() {

    /**
     * A shallow copy: both configs share one image data object, and copyFrom(this) then runs on
     * the new one.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
