package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPAddToCartViewV2 as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPAddToCartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether a touch on the button is in progress; the shared touch handler clears it when the touch ends. */
    var isTouchActive = false

    /** The least quantity the first add puts in the cart. */
    private var minQuantity = 1

    /** Where the product's add-to-cart stands (the quantity in the cart once it has one). */
    private var currentState: HPStepperView.AddingToCartStatus? = null

    /** Told of each of the user's actions on the button. */
    private var onCounterUpdate: ((Any) -> Unit)? = null

    /** The button's word: "Add" until the cart holds the product, then the quantity it holds. */
    private val label = android.widget.TextView(context).apply { text = "Add" }

    init {
        addView(label)
        // A tap adds: the minimum quantity first, one more after that.
        setOnClickListener {
            val quantity = (currentState as? HPStepperView.AddingToCartStatus.QuantityChanged)?.quantity ?: 0
            onCounterUpdate?.invoke(Action.INCREMENT_CLICK(if (quantity <= 0) minQuantity else quantity + 1))
        }
    }

    fun setMinOrderQuantity(quantity: Int) {
        minQuantity = quantity
    }

    fun setState(state: HPStepperView.AddingToCartStatus) {
        currentState = state
        val quantity = (state as? HPStepperView.AddingToCartStatus.QuantityChanged)?.quantity ?: 0
        label.text = if (quantity > 0) quantity.toString() else "Add"
    }

    fun setCounterUpdate(listener: (Any) -> Unit) {
        onCounterUpdate = listener
    }

    companion object {
        /** One tick of a held button, as posted: while the touch lasts it adds once more, as a tap does. */
        @JvmStatic
        fun onPosted(view: HPAddToCartViewV2) {
            if (view.isTouchActive) view.performClick()
        }
    }

    /** What the user did on the button: the first tap, plus, minus, or a quantity typed (while typing, and when done). */
    sealed class Action {
        object IDEAL_STATE_CLICK : Action()

        data class INCREMENT_CLICK(val quantity: Int) : Action()

        data class DECREMENT_CLICK(val quantity: Int) : Action()

        data class INPUT_BOX_EDIT(val quantity: Int) : Action()

        data class INPUT_BOX_DONE(val quantity: Int) : Action()
    }
}
