package com.elsavo.app.v2.widgets.hpproductrequest

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The "request a product" card: a tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPProductRequestWidgetConfig(
    override val type: String = "HP_PRODUCT_REQUEST_WIDGET",
    override val typeInt: Int = 455,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
