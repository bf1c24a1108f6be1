package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A text header row of the payment options list; a tap hands its [TextHeader] to the row's [ClickListener]. */
class TextHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface ClickListener {
        fun onTextHeaderClicked(data: TextHeader?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleTextHeaderClick(listener: ClickListener?, data: TextHeader?, view: View?) {
            listener?.onTextHeaderClicked(data)
        }
    }
}
