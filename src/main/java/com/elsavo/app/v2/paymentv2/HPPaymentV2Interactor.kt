package com.elsavo.app.v2.paymentv2

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.PaymentDetails
import kotlinx.coroutines.CoroutineScope

/** The payment page's state: the payment it shows ([paymentDetails]), whose button opens what its action names. */
class HPPaymentV2Interactor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var paymentDetails: PaymentDetails? = null
}
