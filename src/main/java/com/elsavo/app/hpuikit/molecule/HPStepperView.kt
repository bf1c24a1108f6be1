package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPStepperView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Where a product's add-to-cart stands: a change being sent, or the quantity in the cart (of at most [QuantityChanged.maxQuantity]) and the last change. */
    sealed class AddingToCartStatus {
        object Adding : AddingToCartStatus()

        data class QuantityChanged(val quantity: Int?, val maxQuantity: Int = 0, val changeQty: Int = 0) : AddingToCartStatus()
    }
}
