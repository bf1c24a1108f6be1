package com.application.services.partner.order.ui.fragments

import android.view.View

/**
 * A tap on an order screen's offline details. [kind] 0: the orders tab whose outlet toggle is locked; the outlet's
 * status is fetched again (as the details' own tap does).
 */
class OfflineClickListener(private val fragment: OrderFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.tabbedMainViewModel?.fetchResStatus()
        }
    }
}
