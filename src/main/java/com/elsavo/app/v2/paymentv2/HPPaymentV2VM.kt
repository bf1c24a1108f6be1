/*
 * Sets up the payment page's model with a repository and a payment-state interactor, both given
 * the model's own coroutine scope.
 */
package com.elsavo.app.v2.paymentv2

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM

/** The payment page's model. */
class HPPaymentV2VM(app: Application) : BaseHPVM<BaseHPRepository, HPPaymentV2Interactor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPPaymentV2Interactor(viewModelScope)
    }
}
