package com.elsavo.app.v2.paymentstatus

/** A status that could not be loaded: the user is told in general words. */
class ErrorHandlerFunction(private val activity: HPPaymentStatusActivityV2) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        if (error != null) activity.showError(null)
    }
}
