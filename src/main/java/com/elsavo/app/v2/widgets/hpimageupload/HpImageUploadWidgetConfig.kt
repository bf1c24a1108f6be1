/*
 * Holds the data of the images the user attaches, as a page widget.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** Images the user attaches (section "HP_WIDGET_IMAGE_UPLOAD"). */
@Parcelize
data class HpImageUploadWidgetConfig(
    val data: HPWidgetImageUploadData? = null,

    override val type: String = "HP_WIDGET_IMAGE_UPLOAD",
    override val typeInt: Int = 4,
) : HPWidgetConfig() {

    /**
     * A shallow copy: both configs share one upload data object, and copyFrom(this) then runs on
     * the new one.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
