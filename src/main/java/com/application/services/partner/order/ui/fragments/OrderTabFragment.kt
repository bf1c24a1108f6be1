package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment

/**
 * A page of the orders tab's family (reviews, a review, a complaint). Pages opened from them post
 * [RESULT_KEY] on the activity's fragment manager to have them load again.
 */
abstract class OrderTabFragment : Fragment() {
    companion object {
        /** The key the reviews and complaint pages listen under ("refresh"). */
        const val RESULT_KEY = "refresh"
    }
}
