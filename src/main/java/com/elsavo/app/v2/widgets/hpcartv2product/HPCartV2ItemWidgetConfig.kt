package com.elsavo.app.v2.widgets.hpcartv2product

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product in the cart, with its stepper. */
@Parcelize
data class HPCartV2ItemWidgetConfig(
    var product: ProductV2? = null,

    override val type: String = "HP_WIDGET_CART_PRODUCT",
    override val typeInt: Int = 11,
) : HPWidgetConfig() {

    /** Whether a space follows the row (all but the page's last section). */
    @IgnoredOnParcel
    var bottomSpacing: Boolean = false

    @IgnoredOnParcel
    var addingToCartStatus: HPStepperView.AddingToCartStatus? = null

    /** The id the cart keys this row by when it differs from the product's own (a variant's). */
    @IgnoredOnParcel
    var derivedProductID: String? = null

    /** The trays picked for the row, sent with its cart changes as the server gave them. */
    @IgnoredOnParcel
    var selectedTrays: com.google.gson.JsonElement? = null

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also {
        it.copyFrom(this)
        it.bottomSpacing = bottomSpacing
        it.addingToCartStatus = addingToCartStatus
        it.derivedProductID = derivedProductID
        it.selectedTrays = selectedTrays
    }
}
