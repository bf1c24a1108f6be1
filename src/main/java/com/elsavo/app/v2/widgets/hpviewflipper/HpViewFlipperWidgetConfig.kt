/*
 * Describes a flipping-texts widget as parcelable config: optional data, type string and type
 * number 6.
 */
package com.elsavo.app.v2.widgets.hpviewflipper

import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** Texts shown one after another (section "HP_WIDGET_FLIPPER_TEXT"). */
@Parcelize
data class HpViewFlipperWidgetConfig(
    val data: HPWidgetFlipperTextData? = null,

    override val type: String = "HP_WIDGET_FLIPPER_TEXT",
    override val typeInt: Int = 6,
) : HPWidgetConfig() {

    /**
     * Only the constructor properties go through the generated copy; copyFrom(this) is then called
     * on the new instance.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
