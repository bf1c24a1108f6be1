/*
 * Describes a plain label text widget as parcelable config holding optional TextData2, with type
 * number 1.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.Parcelize

/** A label text (section "HP_WIDGET_LABEL_TEXT_1"). */
@Parcelize
data class HpTextWidgetConfig(
    val data: TextData2? = null,

    override val type: String = "HP_WIDGET_LABEL_TEXT_1",
    override val typeInt: Int = 1,
) : HPWidgetConfig() {

    /**
     * New instance, same data reference; copyFrom(this) then runs on it.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
