package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A section footer row of the payment options list; a tap hands its [SectionFooter] to the row's [ClickListener]. */
class SectionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface ClickListener {
        fun onSectionFooterClicked(data: SectionFooter?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleFooterClick(listener: ClickListener?, data: SectionFooter?, view: View?) {
            listener?.onSectionFooterClicked(data)
        }
    }
}
