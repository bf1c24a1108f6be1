/*
 * Adapts a LiveData observer to a single callback, and uses observerId to choose how each emitted
 * value reaches that callback.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel
import payments.zomato.paymentkit.promoforward.viewmodels.MultipleEligibleViewModel

/**
 * observerId is fixed at construction, so one instance always routes every value the same way.
 */
class ZStoriesLiveDataObserver(val observerId: Int, val callback: ((Any?) -> Unit)) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Ids 0 to 20 pass the value straight to the callback. Ids 21 to 25 hand both the value
        // and the callback to a payment view model's forwarding function. Any other id, negatives
        // included, goes to MultipleEligibleViewModel.forwardUnknownStatus.
        when (observerId) {
            0 -> callback(o)
            1 -> callback(o)
            2 -> callback(o)
            3 -> callback(o)
            4 -> callback(o)
            5 -> callback(o)
            6 -> callback(o)
            7 -> callback(o)
            8 -> callback(o)
            9 -> callback(o)
            10 -> callback(o)
            11 -> callback(o)
            12 -> callback(o)
            13 -> callback(o)
            14 -> callback(o)
            15 -> callback(o)
            16 -> callback(o)
            17 -> callback(o)
            18 -> callback(o)
            19 -> callback(o)
            20 -> callback(o)
            21-> BankOptionsViewModel.forwardUnknownStatus(o, callback)
            22-> CardCVVViewModel.forwardResponse(o, callback)
            23-> NativeOTPActivityViewModel.forwardCompletePaymentResponse(o, callback)
            24-> PaymentOptionsViewModel.forwardUnknownStatus(o, callback)
            25-> PaymentOptionsViewModel.forwardRetryResponse(o, callback)
            else -> MultipleEligibleViewModel.forwardUnknownStatus(o, callback)
        }
    }
}
