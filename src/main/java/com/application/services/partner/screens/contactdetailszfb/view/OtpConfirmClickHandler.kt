/*
 * Click action for the confirm button that starts checking the entered OTP. It reads the entity
 * type from the fragment's view model and handles only "phone" and "email". For each, it builds a
 * coroutine liveData on the view model's scope with the IO dispatcher added. That liveData runs
 * the matching verifier with the OTP and the reference token from the stored initiate response.
 * The result is observed for the fragment's view lifecycle, which starts the block. Any other
 * type, or a null view model, does nothing.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.contactdetailszfb.viewmodel.EmailOtpVerifier
import com.application.services.partner.screens.contactdetailszfb.viewmodel.PhoneOtpVerifier
import kotlinx.coroutines.Dispatchers

class OtpConfirmClickHandler(private val fragment: ZFBVerifyOTPFragment, val otp: String) :
    (View) -> Unit {
    // verifies the entered otp for the phone or email flow
    override fun invoke(it: View) {
        val entityType = fragment.viewModel?.entityType
        if (entityType == "phone") {
            fragment.viewModel?.let { vm ->
                val initiateSFA = vm.initiateSFAResponse
                // A missing response, results or token becomes an empty string, so the verifier
                // never receives null.
                val initiateSFAPhone = initiateSFA?.results?.referenceToken.orEmpty()
                liveData(
                    vm.viewModelScope.coroutineContext + Dispatchers.IO,
                    block = PhoneOtpVerifier(vm, otp, initiateSFAPhone)
                ).observe(fragment.viewLifecycleOwner, OtpErrorObserver(fragment, 1))
            }
        } else if (entityType == "email") {
            fragment.viewModel?.let { vm ->
                val initiateSFA = vm.initiateSFAResponse
                val initiateSFAEmail = initiateSFA?.results?.referenceToken.orEmpty()
                liveData(
                    vm.viewModelScope.coroutineContext + Dispatchers.IO,
                    block = EmailOtpVerifier(vm, otp, initiateSFAEmail)
                ).observe(fragment.viewLifecycleOwner, OtpResultObserver(fragment, 1))
            }
        }
    }
}
