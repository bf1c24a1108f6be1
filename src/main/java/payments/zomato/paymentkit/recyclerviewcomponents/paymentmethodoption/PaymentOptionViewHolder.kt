package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A payment method row of the options list; a tap on it hands its [PaymentOption] to the row's [ClickListener]. */
class PaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which payment method was picked. */
    interface ClickListener {
        fun onPaymentOptionClicked(option: PaymentOption?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped method row. */
        @JvmStatic
        fun handleClick(listener: ClickListener?, option: PaymentOption?, view: View?) {
            listener?.onPaymentOptionClicked(option)
        }
    }
}
