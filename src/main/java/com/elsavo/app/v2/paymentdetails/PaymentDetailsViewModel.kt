/*
 * Builds its repository and interactor in init on viewModelScope, so both exist as soon as the
 * view model is created and share its lifetime.
 */
package com.elsavo.app.v2.paymentdetails

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.elsavo.app.v2.base.BaseHPVM

class PaymentDetailsViewModel(app: Application) : BaseHPVM<PaymentDetailsRepository, PaymentDetailsInteractor>(app) {

    init {
        repository = PaymentDetailsRepository(viewModelScope)
        interactor = PaymentDetailsInteractor(viewModelScope)
    }

}
