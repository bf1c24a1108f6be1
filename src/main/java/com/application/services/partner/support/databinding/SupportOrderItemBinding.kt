/*
 * Carries the order card's root and children exactly as the caller passes them in. There is no
 * bind or inflate here, so the code that builds the card looks the views up itself and must pass
 * them in the constructor's order.
 */
package com.application.services.partner.support.databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag

/** The support page's order card (layout layout_support_order_item), bound by the card itself. */
class SupportOrderItemBinding(
    private val root: ConstraintLayout,
    val divider2: LineSeparator,
    val divider3: LineSeparator,
    val icRider: SushiIconTextView,
    val orderItemRiderDetailsAction: SushiIconTextView,
    val orderItemRiderDetailsContainer: LinearLayout,
    val orderItemRiderDetailsName: SushiTextView,
    val orderItemRiderImage: SushiCircleImageView,
    val tvComplaint: SushiTextView,
    val tvOrderDate: SushiTextView,
    val tvOrderId: SushiTextView,
    val tvOrderInfo: SushiTextView,
    val tvOrderState: SushiTag,
    val tvTerminalMsg: SushiTextView,
    val tvUserName: SushiTextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
