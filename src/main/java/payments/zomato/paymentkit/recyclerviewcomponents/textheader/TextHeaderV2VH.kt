package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A second-style text header row of the payment options list; a tap hands its [TextHeaderV2] to the row's [TextHeaderV2Interaction]. */
class TextHeaderV2VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface TextHeaderV2Interaction {
        fun onTextHeaderV2Clicked(data: TextHeaderV2?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleClick(listener: TextHeaderV2Interaction?, data: TextHeaderV2?, view: View?) {
            listener?.onTextHeaderV2Clicked(data)
        }
    }
}
