/*
 * Handles a failed statement download by calling the view model's downloadStatementWithRetry again
 * with a count one higher. Once the count has passed ten, it clears the loading flag and shows the
 * generic error toast.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RetryExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val retryCount: Int,
    private val vm: HPOrderDetailsVM,
    private val orderId: String,
    private val fromDate: String,
    private val toDate: String,
    private val fileFormat: String,
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // Retries the download up to 10 times before reporting a failure
        if (retryCount <= 10) {
            // Example: a handler built with count 10 still retries with 11, and the handler for 11
            // then reports the failure.
            vm.downloadStatementWithRetry(orderId, retryCount + 1, fromDate, toDate, fileFormat)
        } else {
            vm.run {
                loadingCTA.value = false
                toastLiveData.value = HPToastPOJO(vm.context.getString(R.string.something_went_wrong))
            }
        }
    }

}
