/*
 * Scrolls the reviews list back to its top when the attached view is clicked, using the shared
 * scrollToTop helper.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.order.databinding.BottomSheetExtraRiderBinding
import com.application.services.partner.utils.scrollToTop

class ReviewsScrollToTopAction(private val binding: BottomSheetExtraRiderBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.rvReviews.scrollToTop()
    }
}
