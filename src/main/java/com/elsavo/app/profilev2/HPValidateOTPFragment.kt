package com.elsavo.app.profilev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpValidateOtpBinding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.onboarding.OnboardingClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * The OTP screen: the code sent for [HPValidateOTPVM.source] is typed (or read from the SMS) and
 * submitted; resend asks for a new one. Each outcome is handed to the host as a fragment result
 * under [REQUEST_KEY] ("event" names it) and the screen closes.
 */
class HPValidateOTPFragment : Fragment() {

    var _binding: FragmentHpValidateOtpBinding? = null
    val binding: FragmentHpValidateOtpBinding?
        get() = _binding

    val viewModel: HPValidateOTPVM by lazy { ViewModelProvider(this)[HPValidateOTPVM::class.java] }

    /** Whether the SMS user consent was asked for; resend waits for it. */
    var hasRequestedConsent = false

    private var loadingDialog: LoadingDialog? = null

    /** The code typed so far. */
    val otp: String
        get() = _binding?.otpPinView?.value.orEmpty()

    fun requireViewModel(): HPValidateOTPVM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHpValidateOtpBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            viewModel.source = args.getString(ARG_SOURCE).orEmpty()
            viewModel.phoneNumber = args.getString(ARG_PHONE_NUMBER).orEmpty()
            viewModel.userName = args.getString(ARG_USER_NAME)
            viewModel.userEmail = args.getString(ARG_USER_EMAIL)
            viewModel.otpRequestUserId = args.getString(ARG_OTP_REQUEST_USER_ID).orEmpty()
            viewModel.isOutletUpdate = args.getBoolean(ARG_IS_OUTLET_UPDATE)
        }
        val binding = _binding ?: return
        binding.titleText.text = getString(R.string.enter_otp_received_on, viewModel.phoneNumber)
        binding.backIcon.setOnClickListener(OnboardingClickListener(this, 4))
        binding.resendButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.actionButton.setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.VALIDATE_OTP_FRAGMENT_SUBMIT_OTP))

        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        hasRequestedConsent = true

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
            if (loading == true) dialog.show() else dialog.dismiss()
        }
        viewModel.invalidOtpError.observe(viewLifecycleOwner) { error ->
            binding.errorText.text = error?.message
            binding.errorText.visibility = if (error == null) View.GONE else View.VISIBLE
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            showToast(HPToastPOJO(error?.error?.message ?: getString(R.string.something_went_wrong), isPositive = false))
        }
        viewModel.otpSent.observe(viewLifecycleOwner) { binding.otpPinView.clear() }
        viewModel.successLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_SUCCESS, null) }
        viewModel.accountDeletedLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_ACCOUNT_DELETED, null) }
        viewModel.zplVerifiedLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_ZPL_VERIFIED, null) }
        viewModel.orderPlacedLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_ORDER_PLACED, it.first) }
        viewModel.signInOtpLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_SIGN_IN_OTP, it.second) }
        viewModel.forgotPasswordLiveData.observe(viewLifecycleOwner) { finishWith(EVENT_FORGOT_PASSWORD, it.toString()) }
    }

    private fun showToast(toast: HPToastPOJO?) {
        context?.let { HPToast(it).showToast(toast) }
    }

    /** Hands [event] (with its [value]) to the host and closes the screen. */
    private fun finishWith(event: String, value: String?) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_EVENT to event, RESULT_VALUE to value))
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        _binding = null
    }

    companion object {
        const val REQUEST_KEY = "hp_validate_otp"
        const val RESULT_EVENT = "event"
        const val RESULT_VALUE = "value"
        const val EVENT_SUCCESS = "success"
        const val EVENT_ACCOUNT_DELETED = "account_deleted"
        const val EVENT_ZPL_VERIFIED = "zpl_verified"
        const val EVENT_ORDER_PLACED = "order_placed"
        const val EVENT_SIGN_IN_OTP = "sign_in_otp"
        const val EVENT_FORGOT_PASSWORD = "forgot_password"

        const val ARG_SOURCE = "source"
        const val ARG_PHONE_NUMBER = "phone_number"
        const val ARG_USER_NAME = "user_name"
        const val ARG_USER_EMAIL = "user_email"
        const val ARG_OTP_REQUEST_USER_ID = "otp_request_user_id"
        const val ARG_IS_OUTLET_UPDATE = "is_outlet_update"
    }
}
