package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

/** A banner row of the payment options list; a tap hands its [BannerData] to the row's [ClickListener]. */
class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told which row was tapped. */
    interface ClickListener {
        fun onBannerClicked(data: BannerData?)
    }

    companion object {
        /** The kit's click listeners' case for a tapped row. */
        @JvmStatic
        fun handleClick(listener: ClickListener?, data: BannerData?, view: View?) {
            listener?.onBannerClicked(data)
        }
    }
}
