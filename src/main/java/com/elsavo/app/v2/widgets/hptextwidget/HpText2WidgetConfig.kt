/*
 * Describes a bordered label text widget as parcelable config: optional data, type string and type
 * number 2.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A label text with border and background (section "HP_WIDGET_LABEL_TEXT_2"). */
@Parcelize
data class HpText2WidgetConfig(
    val data: HPWidgetText2Data? = null,

    override val type: String = "HP_WIDGET_LABEL_TEXT_2",
    override val typeInt: Int = 2,
) : HPWidgetConfig() {

    /**
     * The generated copy shares data by reference, then copyFrom(this) is applied to the result.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
