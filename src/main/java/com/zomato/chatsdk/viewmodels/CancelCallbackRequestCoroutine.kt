/*
 * Cancels the pending callback request through the view model's repo, applies any session the
 * response carries, then posts the full response to cancelResponse.
 */
package com.zomato.chatsdk.viewmodels

class CancelCallbackRequestCoroutine(private val callbackActivityVM : CallbackActivityVM) {
    suspend operator fun invoke() {
        val response = callbackActivityVM.repo.cancelCallbackRequest()
        response.data?.session?.let { session ->
            callbackActivityVM.applySession(session)
        }
        callbackActivityVM.cancelResponse.postValue(response)
    }
}
