/*
 * Binds the tour's order card to typed fields for all eighteen children of its root. Only bind
 * exists, so the card's view must already be in place. Each child goes through requireChild, which
 * throws and names the id of any child that is missing.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.zmfeaturetour.R
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The tour's sample order card (layout tour_order_card): the order's lines and prices, its
 * "order ready" button, the rider card with its pickup texts, the temperature check and the
 * rider feedback question. The card also holds the order screen's own card and bill row views.
 */
class TourOrderCardBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val tvOrderItem: SushiTextView,
    @JvmField val tvOrderItem2: SushiTextView,
    @JvmField val tvOrderPrice: SushiTextView,
    @JvmField val tvOrderPrice2: SushiTextView,
    @JvmField val btnPositive: ProgressButtonView,
    @JvmField val riderCard: View,
    @JvmField val ivRiderImage: ImageView,
    @JvmField val tvRiderArriving: SushiTextView,
    @JvmField val tvRiderPickupMsg: SushiTextView,
    @JvmField val tvRiderPickupTime: SushiTextView,
    @JvmField val tvRiderOtpHeader: SushiTextView,
    @JvmField val grpRiderProgressbar: Group,
    @JvmField val clTempSubmit: ConstraintLayout,
    @JvmField val grpRiderFeedback: Group,
    @JvmField val tvQuestion: SushiTextView,
    @JvmField val btnFeedback1: ZButton,
    @JvmField val btnFeedback2: ZButton,
    @JvmField val btnRBTFeedbackSubmit: ZButton,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout itself, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Arguments are evaluated in order, so the first missing child in the list is the one
         * reported. Each requireChild takes its view type from the matching constructor parameter,
         * so a found view of another type fails with a cast error at this call. A root that is not
         * a ConstraintLayout fails before any lookup runs.
         */
        @JvmStatic
        fun bind(root: View): TourOrderCardBinding = TourOrderCardBinding(
            root as ConstraintLayout,
            requireChild(root, R.id.tvOrderItem),
            requireChild(root, R.id.tvOrderItem2),
            requireChild(root, R.id.tvOrderPrice),
            requireChild(root, R.id.tvOrderPrice2),
            requireChild(root, R.id.btnPositive),
            requireChild(root, R.id.riderCard),
            requireChild(root, R.id.ivRiderImage),
            requireChild(root, R.id.tvRiderArriving),
            requireChild(root, R.id.tvRiderPickupMsg),
            requireChild(root, R.id.tvRiderPickupTime),
            requireChild(root, R.id.tvRiderOtpHeader),
            requireChild(root, R.id.grpRiderProgressbar),
            requireChild(root, R.id.clTempSubmit),
            requireChild(root, R.id.grpRiderFeedback),
            requireChild(root, R.id.tvQuestion),
            requireChild(root, R.id.btnFeedback1),
            requireChild(root, R.id.btnFeedback2),
            requireChild(root, R.id.btnRBTFeedbackSubmit),
        )
    }
}
