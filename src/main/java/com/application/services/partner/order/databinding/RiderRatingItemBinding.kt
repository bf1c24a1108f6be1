/*
 * Inflates the rider rating row layout and binds its rating bar, question text and submitted
 * response text, throwing if any of the three is missing.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.zmfeatureorder.R.id
import com.application.services.uikit.customviews.rating.RunnrDeliveryRating
import com.zomato.sushilib.atoms.textviews.SushiTextView

class RiderRatingItemBinding(
    val rootView: ConstraintLayout,
    val ratingBar: RunnrDeliveryRating,
    val questionText: SushiTextView,
    val responseText: SushiTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RiderRatingItemBinding {
            val root = inflater.inflate(R.layout.item_rider_rate_ratings, parent, false)
            val ratingBar = root.findViewById<RunnrDeliveryRating>(id.rbRider) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id.rbRider)}")
            val questionText = root.findViewById<SushiTextView>(id.tvRatingQuestion) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id.tvRatingQuestion)}")
            val responseText = root.findViewById<SushiTextView>(id.tvSubmittedResponse) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id.tvSubmittedResponse)}")
            // The layout's top element must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return RiderRatingItemBinding(
                root as ConstraintLayout,
                ratingBar,
                questionText,
                responseText
            )
        }
    }
}
