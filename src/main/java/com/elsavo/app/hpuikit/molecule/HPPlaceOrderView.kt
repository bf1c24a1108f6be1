package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The supplies kit's HPPlaceOrderView as the data-bound layouts place it: the pay bar, taking taps only while its
 * status is Enabled; its button's tap goes to [onPlaceOrderClick].
 */
open class HPPlaceOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the bar's button is tapped. */
    var onPlaceOrderClick: (() -> Unit)? = null

    /** Told when the account's default payment changes on the bar. */
    private var defaultPaymentMethodListener: ((PaymentInstrument?) -> Unit)? = null

    /** Told when the bar's status line changes: its text, its second line and its background colour. */
    private var statusUpdateListener: ((String?, String?, Int) -> Unit)? = null

    fun setOnDefaultPaymentMethodChange(listener: (PaymentInstrument?) -> Unit) {
        defaultPaymentMethodListener = listener
    }

    fun setOnStatusUpdate(listener: (String?, String?, Int) -> Unit) {
        statusUpdateListener = listener
    }

    /** The bar's button, taking taps only while the bar is enabled. */
    private val button = android.widget.Button(context).apply {
        text = "Place order"
        isEnabled = false
        setOnClickListener { onPlaceOrderClick?.invoke() }
        this@HPPlaceOrderView.addView(this)
    }

    /** Loading and Disabled take no taps; Enabled does. */
    fun setStatus(status: Status) {
        isEnabled = status is Status.Enabled
        button.isEnabled = isEnabled
    }

    sealed class Status {
        object Disabled : Status()
        object Enabled : Status()
        object Loading : Status()
    }
}
