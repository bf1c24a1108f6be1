package com.elsavo.app.v2.widgets.hplistingproduct

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product card of a listing, with its add-to-cart stepper's state. */
@Parcelize
data class HPListingProductWidgetConfig(
    var product: ProductV2? = null,
    override val type: String = "HP_WIDGET_LISTING_PRODUCT",
    override val typeInt: Int = 212,
) : HPWidgetConfig() {

    /** Where the card's add-to-cart stands, as its stepper shows it. */
    @IgnoredOnParcel
    var addingToCartStatus: HPStepperView.AddingToCartStatus = HPStepperView.AddingToCartStatus.Initial

    /** How the last quantity change was made ("CTA", "KEYBOARD", or the action's "InputType"), sent with it. */
    @IgnoredOnParcel
    var inputType: String? = null

    /** Whether the card's banner call to action is withheld from this user. */
    @IgnoredOnParcel
    var isRestricted: Boolean? = null

    /** A card without a product is a placeholder drawn while a page loads. */
    val isShimmer: Boolean
        get() = product == null

    /** The price the card shows. */
    val priceText: String?
        get() = product?.price?.finalPrice

    /** Shows [state] on the card's stepper when it is next drawn (the card draws [addingToCartStatus]). */
    fun updateStepperState(state: HPStepperView.StepperState) {
        addingToCartStatus = when (state) {
            is HPStepperView.StepperState.Selected -> HPStepperView.AddingToCartStatus.QuantityChanged(state.quantity, state.maxQuantity, state.changeQty)
            is HPStepperView.StepperState.Unavailable -> HPStepperView.AddingToCartStatus.Removed(state.quantity)
            HPStepperView.StepperState.Default -> HPStepperView.AddingToCartStatus.QuantityChanged(0)
            else -> HPStepperView.AddingToCartStatus.Adding
        }
    }

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also { it.copyFrom(this); it.addingToCartStatus = addingToCartStatus }
}
