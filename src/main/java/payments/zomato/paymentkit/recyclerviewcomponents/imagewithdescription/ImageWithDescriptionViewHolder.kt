package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An image-with-description row of the payment options list; a tap hands its [ImageWithDescription] to the row's [ClickListener]. */
class ImageWithDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface ClickListener {
        fun onImageWithDescriptionClicked(data: ImageWithDescription?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleClick(listener: ClickListener?, data: ImageWithDescription?, view: View?) {
            listener?.onImageWithDescriptionClicked(data)
        }
    }
}
