package com.elsavo.app.v2.popup.hppayment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM

/**
 * The payment page's model: the payment ([paymentGuid], [amount]) it makes through the module's payment controller,
 * whether one is going ([isPaymentInProgress]) and whether the page shows its error.
 */
class HPPaymentVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The payment page's controller (the page hands its own, which pays on the page). */
    var paymentController = HPPaymentController()

    var paymentGuid: String? = null

    var amount: String? = null

    val isPaymentInProgress = MutableLiveData<Boolean>(false)

    val isErrorVisible = MutableLiveData<Boolean>(false)

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Marks a payment as going ([inProgress]) or over. */
    fun updatePaymentState(inProgress: Boolean) {
        isPaymentInProgress.value = inProgress
    }

    /** Pays [amount] for [paymentGuid], unless a payment is already going. */
    fun submitPayment() {
        if (isPaymentInProgress.value == true) return
        updatePaymentState(true)
        paymentController.startPayment(paymentGuid, amount, amount, null)
    }

    fun setErrorVisible(visible: Boolean) {
        isErrorVisible.value = visible
    }

    /** Tries the payment again after a failure: the payment kit's retry sheet offers the other methods. */
    fun retryPayment() {
        updatePaymentState(false)
        paymentController.retryPayment()
    }
}
