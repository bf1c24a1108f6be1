package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The supplies kit's payment status tag: the order's payment status ([status]) as its label, in its colour; no
 * status shows nothing.
 */
open class HPPaymentStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var status: PaymentStatus? = null
        set(value) {
            field = value
            text = value?.label
            value?.let { setTextColor(Color.parseColor(it.color)) }
        }

    /** A payment's status, with the label and colour its tag shows. */
    sealed class PaymentStatus(val label: String, val color: String) {
        class PAID : PaymentStatus("Paid", "#24963F")
        class PARTIAL_PAID : PaymentStatus("Partially paid", "#F5A623")
        class PENDING : PaymentStatus("Pending", "#E03546")
        class INITIATED : PaymentStatus("Initiated", "#596378")
        class PROCESSING : PaymentStatus("Processing", "#596378")
    }
}
