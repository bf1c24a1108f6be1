/*
 * Reacts to one of the wallet fragment's LiveData streams, chosen by type: a toast, a payment to
 * start, the list widgets or an error. Each branch casts the value with as, so a null or
 * mismatched value throws at the cast.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PaymentDetails
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class WalletFragmentEventObserver(private val fragment: HPWalletFragment, private val type: Int): Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when(type) {

            1 -> {
                value as HPToastPOJO

                fragment.showToast(value)
            }

            0 -> {
                value as PaymentDetails

                // The amount field is cleared before the payment starts; if paymentController is
                // null no payment starts, yet the trigger event is still tracked.
                fragment.binding.amountEditText.setText("")
                fragment.paymentController?.startPayment(value.paymentGuid, value.amount, value.amountText, value.userName)

                BaseHPVM.trackEvent("hp_payment_kit_trigger", mapOf("source" to "wallet"))
            }

            2 -> {
                fragment.listAdapter?.submitList(value as List<HPWidgetConfig>)
            }

            else -> {
                value as HPError

                fragment.showError(Bundle(), value)
            }
        }
    }

}
