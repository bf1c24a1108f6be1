/*
 * Binds an order card with several tags, order ID and count texts, a speak icon, an overflow
 * button and a text switcher. bind resolves twelve child IDs in a fixed order and keeps nine of
 * them along with the root. It throws on the first ID it cannot find, so a card is never built
 * with only part of its views.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * Every field is non-null once constructed, because bind throws rather than passing along a view
 * it failed to find.
 */
class OrderCardBinding(
    val rootView: ConstraintLayout,
    val customerTag: SushiTag,
    val headerTag: SushiTag,
    val speakOrderIcon: SushiIconTextView,
    val overflowButton: AppCompatImageButton,
    val statusTag: SushiTag,
    val deliveryTag: SushiTag,
    val orderCountText: TextView,
    val orderIdText: TextView,
    val textSwitcher: TextSwitcher
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): OrderCardBinding {
            // The two barriers and separatorTop are looked up only to confirm the layout contains
            // them; their results are dropped, yet a missing one still aborts binding.
            view.findViewById<Barrier>(id.barrierBottom) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.barrierBottom)}")
            view.findViewById<Barrier>(id.barrierTags) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.barrierTags)}")
            val customerTag = view.findViewById<SushiTag>(id.customerTag) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.customerTag)}")
            val headerTag = view.findViewById<SushiTag>(id.headerTag) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.headerTag)}")
            val speakOrderIcon = view.findViewById<SushiIconTextView>(id.icSpeakOrder) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.icSpeakOrder)}")
            val overflowButton = view.findViewById<AppCompatImageButton>(id.ivOverflow) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.ivOverflow)}")
            view.findViewById<View>(id.separatorTop) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.separatorTop)}")
            val statusTag = view.findViewById<SushiTag>(id.statusTag) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.statusTag)}")
            val deliveryTag = view.findViewById<SushiTag>(id.tvDelivery) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvDelivery)}")
            val orderCountText = view.findViewById<TextView>(id.tvOrderCount) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvOrderCount)}")
            val orderIdText = view.findViewById<TextView>(id.tvOrderId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.tvOrderId)}")
            val textSwitcher = view.findViewById<TextSwitcher>(id.txtSwitcher) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.txtSwitcher)}")
            // The arguments are positional and several share a type, four tag views and two
            // TextViews, so swapping two of them would still compile; their order must match the
            // constructor's parameter order.
            return OrderCardBinding(
                view as ConstraintLayout,
                customerTag,
                headerTag,
                speakOrderIcon,
                overflowButton,
                statusTag,
                deliveryTag,
                orderCountText,
                orderIdText,
                textSwitcher
            )
        }
    }
}
