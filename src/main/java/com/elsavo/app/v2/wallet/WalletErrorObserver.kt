package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.Refund
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * The wallet page's observer of several streams; the kind picks the branch: 0 whether the transactions are empty,
 * 1 the quick-recharge amounts (header list), 2 a recharge error under the amount, any other the refunds.
 */
class WalletErrorObserver(
    private val fragment: HPWalletFragment,
    private val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.binding.emptyView.visibility = if (value as Boolean) View.VISIBLE else View.GONE

            1 -> fragment.headerAdapter?.submitList(value as List<HPWidgetConfig>?)

            2 -> fragment.binding.amountError.apply {
                visibility = View.VISIBLE
                text = value as String
            }

            else -> {
                fragment.binding.refundLayout.visibility = View.VISIBLE
                fragment.binding.setRefund(value as Refund?)
            }
        }
    }
}
