/*
 * Describes an HTML text widget as parcelable config: optional data plus its fixed type string and
 * type number 3.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.app.v2.beans.HPWidgetHtmlTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A text the server formats as HTML (section "HP_WIDGET_HTML_TEXT"). */
@Parcelize
data class HpHtmlTextWidgetConfig(
    val data: HPWidgetHtmlTextData? = null,

    override val type: String = "HP_WIDGET_HTML_TEXT",
    override val typeInt: Int = 3,
) : HPWidgetConfig() {

    /**
     * Shares data by reference with this config; copyFrom(this) then runs on the new instance.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
