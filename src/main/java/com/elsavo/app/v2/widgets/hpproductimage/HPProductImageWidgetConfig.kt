package com.elsavo.app.v2.widgets.hpproductimage

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * A product photo in the product page's image strip: the size its page gives it ([imageSize], px) and its top margin
 * in the big-image view ([topMargin], px). Its type number is a guess: nothing in the tree names it.
 */
@Parcelize
data class HPProductImageWidgetConfig(
    var imageSize: Int = 0,
    var topMargin: Int = 0,
    override val type: String = "HP_PRODUCT_IMAGE_WIDGET",
    override val typeInt: Int = 422,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
