package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An image header row of the payment options list; a tap hands its [ImageHeader] to the row's [ClickListener]. */
class ImageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface ClickListener {
        fun onImageHeaderClicked(data: ImageHeader?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun onHeaderClick(listener: ClickListener?, data: ImageHeader?, view: View?) {
            listener?.onImageHeaderClicked(data)
        }
    }
}
