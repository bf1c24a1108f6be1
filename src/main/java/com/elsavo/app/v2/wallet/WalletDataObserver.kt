/*
 * Feeds one of four view-model streams, chosen by kind, into the wallet screen: info text, bottom
 * widget items, the wallet binding, or a payment to launch. Each instance is bound to one stream,
 * so the cast in each branch expects that stream's value type. In the payment branch, the amount
 * field is cleared, the result flag is set and the payment kit is started before the analytics
 * event is sent.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PaymentDetails
import com.elsavo.app.v2.beans.Wallet

/**
 * The kind value selects the branch. Any kind above 2 treats value as PaymentDetails and starts a
 * payment.
 */
class WalletDataObserver(
    private val activity: WalletActivityV2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
            // Null or blank text hides the info line instead of showing it empty.
            val it = value as String?
            if (!it.isNullOrBlank()) {
                activity.binding.infoText.text = it
                activity.binding.infoText.visibility = View.VISIBLE
            } else {
                activity.binding.infoText.visibility = View.GONE
            }
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val it = value as List<Nothing>?
            activity.bottomWidgetAdapter?.submitList(it)
        }

        2 -> {
            val it = value as Wallet?
            activity.binding.setWallet(it)
        }

        else -> {
            // This cast is non-null, so a null value on this stream throws.
            val it = value as PaymentDetails
            activity.binding.amountEditText.setText("")
            activity.shouldSetResultOk = true
            activity.paymentController?.startPayment(
                it.paymentGuid,
                it.amount,
                it.amountText,
                it.userName
            )
            // Analytics: payment flow
            BaseHPVM.trackEvent(
                "hp_payment_kit_trigger",
                mapOf("source" to "wallet")
            )
        }
    }
    }
}
