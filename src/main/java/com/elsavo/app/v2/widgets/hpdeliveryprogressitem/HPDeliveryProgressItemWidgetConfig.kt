package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A step of a delivery's progress: its button ([cta]) hands its action to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPDeliveryProgressItemWidgetConfig(
    val cta: CTA? = null,
    override val type: String = "HP_DELIVERY_PROGRESS_ITEM_WIDGET",
    override val typeInt: Int = 463,
) : HPWidgetConfig() {

    /** The action of its button. */
    fun getCtaData(): CTAAction? = cta?.action

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
