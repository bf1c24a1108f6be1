package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The supplies kit's order status tag: the order's status ([status]) as its label, in its colour; no status shows nothing. */
open class HPOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var status: OrderStatus? = null
        set(value) {
            field = value
            text = value?.label
            value?.let { setTextColor(Color.parseColor(it.color)) }
        }

    /** An order's status, with the label and colour its tag shows. */
    sealed class OrderStatus(val label: String, val color: String) {
        class DELIVERED : OrderStatus("Delivered", "#24963F")
        class CANCELLED : OrderStatus("Cancelled", "#E03546")

        companion object {
            /** The status the server's [name] stands for; null for one the tag has no label for. */
            @JvmStatic
            fun from(name: String?): OrderStatus? = when (name) {
                "DELIVERED" -> DELIVERED()
                "CANCELLED" -> CANCELLED()
                else -> null
            }
        }
    }
}
