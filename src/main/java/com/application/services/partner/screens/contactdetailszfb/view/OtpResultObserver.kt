package com.application.services.partner.screens.contactdetailszfb.view

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.uikit.utils.ViewUtils2

/**
 * The code screen's answers. Kind 0, a resend: the new verification replaces the old one and the
 * countdown starts again; an error is shown as a toast. Kind 1, the entered code: on success the
 * verified contact goes back as the "result_otp_verification" result and the screen closes; a
 * wrong code is shown on the code field. Continue is off while a request runs.
 */
class OtpResultObserver(private val fragment: ZFBVerifyOTPFragment, private val kind: Int) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        val binding = fragment.binding ?: return
        binding.btnContinue.isEnabled = value.status != Resource.ResourceStatus.LOADING
        when (value.status) {
            Resource.ResourceStatus.LOADING -> Unit
            Resource.ResourceStatus.SUCCESS -> if (kind == 0) {
                fragment.viewModel?.initiateSFAResponse = value.data as? InitiateSFAResponse
                binding.btnContinue.isEnabled = false
                fragment.startResendTimer()
            } else {
                val viewModel = fragment.viewModel
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "result_otp_verification",
                    bundleOf(
                        "entity_type" to viewModel?.entityType,
                        "value" to if (viewModel?.entityType == "email") viewModel.manualEmail else viewModel?.manualPhone,
                    )
                )
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            Resource.ResourceStatus.ERROR -> if (kind == 0) {
                fragment.context?.let { ViewUtils2.showToast(it, value.message ?: it.getString(R.string.something_went_wrong)) }
            } else {
                binding.etOTP.error(value.message ?: fragment.getString(R.string.something_went_wrong))
            }
        }
    }
}

/** The same answers under the name the email resend and phone check use. */
typealias OtpErrorObserver = OtpResultObserver
