/*
 * Applies one-off wallet events by kind: shows an amount error message, passes an HPError to the
 * screen's error handling, reveals refund details, and for any other kind returns the transaction
 * list to its top.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.utilities.HPError

class WalletEventObserver(
    private val activity: WalletActivityV2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
            val it = value as String
            activity.binding.amountErrorText.apply {
                visibility = View.VISIBLE
                text = it
            }
        }

        1 -> {
            val it = value as HPError
            activity.handleError(it)
        }

        2 -> {
            val it = value as Refund?
            activity.binding.refundLayout.visibility = View.VISIBLE
            activity.binding.setRefund(it)
        }

        else -> {
            // Scrolling to the first row and resetting the scroll listener happen together, so the
            // list position and the listener's paging state stay in step.
            activity.binding.transactionsRecycler.scrollToPosition(0)
            activity.scrollListener.resetState()
        }
    }
    }
}
