package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/**
 * The sheet an order card opens to add minutes to the order's pickup time. Its opener (the card's
 * delay action) is not in the tree, so only what the orders tab hears from it is written: the
 * minutes added.
 */
class KPTDelayBottomSheet : BaseBottomSheetFragment() {
    interface KPTDelayAdditionMinActionListener {
        fun onPickupDelayAdded(position: Int, orderId: String?, additionTimeInMins: String)
    }
}
