package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeatureorder.R

/** Steps of the rejection sheet. */
object OrderRejectionHelper {
    /** Shows the reasons' step (RejectBottomSheetFragment) in [fragment], with the link's arguments (the order id). */
    fun showRejectReasons(fragment: OrderRejectionFragment) {
        BaseActivity.loadFragment(
            fragment.childFragmentManager,
            R.id.container,
            RejectBottomSheetFragment().apply { arguments = fragment.arguments },
            false,
        )
    }
}
