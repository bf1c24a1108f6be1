/*
 * Handles an add-to-cart widget action. It labels where the input came from, stores the action's
 * quantity on the current product, and then passes the action and its label to the view model.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2

class AddToCartActionHandler(
    private val fragment: HPProductDetailsFragment,
    private val productInfo: HPProductDetailsInteractor.ProductInfo
) : (@kotlin.ParameterName("it")Any) -> Unit {

    override fun invoke(it: Any) {
        val action = it as HPAddToCartViewV2.Action
        // Increment, decrement and idle-state taps map to "CTA", input box edits map to
        // "KEYBOARD", and any other action maps to an empty string.
        val source = when {
            action is HPAddToCartViewV2.Action.INCREMENT_CLICK ||
                    action is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK ||
                    action is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "CTA"
            action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT ||
                    action is HPAddToCartViewV2.Action.INPUT_BOX_DONE -> "KEYBOARD"
            else -> ""
        }
        productInfo.product?.updateQuantity(action.getQuantity())
        fragment.viewModel.handleCartAction(action, source)
    }
}
