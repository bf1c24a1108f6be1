package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An expandable payment option row of the payment options list; a tap hands its option to the row's [listener]. */
class ExpandablePaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which option was tapped. */
    interface ClickListener {
        fun onExpandablePaymentOptionClicked(option: ExpandablePaymentOption?)
    }

    var listener: ClickListener? = null

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleClick(holder: ExpandablePaymentOptionViewHolder, option: ExpandablePaymentOption?, view: View?) {
            holder.listener?.onExpandablePaymentOptionClicked(option)
        }
    }
}
