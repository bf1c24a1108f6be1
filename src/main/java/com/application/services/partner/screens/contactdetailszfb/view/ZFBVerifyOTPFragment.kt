/*
 * Screen where the user enters an OTP sent to a phone or an email. newInstance packs the initiate
 * response and contact details into arguments. onViewCreated copies them into the view model,
 * starts SMS retrieval, fills texts from the response and starts the resend countdown. It also
 * wires the OTP field and the confirm and resend buttons. onDestroyView removes the OTP listener,
 * receiver and timer and drops the binding, so every later callback reads the binding null-safely.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentZfbverifyotpBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBVerifyOtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.OtpAutoFillCallback
import com.application.services.partner.utils.SMSBroadCastReceiver
import com.application.services.partner.utils.TimeConfig
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.gms.auth.api.phone.SmsRetriever
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ZFBVerifyOTPFragment :
    BaseFragment(R.layout.fragment_zfbverifyotp), OtpAutoFillCallback {

    companion object {
        fun newInstance(
            response: InitiateSFAResponse?,
            phone: String? = null,
            isd: Int? = null,
            email: String? = null,
            entityType: String,
            sourceScreen: String,
            userType: String,
            popupActionConfirm: Boolean? = false
        ): ZFBVerifyOTPFragment {
            val fragment = ZFBVerifyOTPFragment()
            fragment.arguments = Bundle().apply {
                putString("arg_phone", phone)
                // With no isd, no key is stored rather than a 0, so onViewCreated can tell absence
                // apart with containsKey.
                isd?.let { putInt("arg_isd", it) }
                putString("arg_email", email)
                putParcelable("arg_initiate_sfa_response", response)
                putString("arg_entity_type", entityType)
                putString("arg_user_type", userType)
                putString("arg_source_screen", sourceScreen)
                // An explicit null omits the key; getBoolean during resend then yields false.
                popupActionConfirm?.let { putBoolean("arg_popup_action_confirm", it) }
            }
            return fragment
        }
    }

    /**
     * Public so OtpConfirmClickHandler can read the entity type and the initiate response from it;
     * stays null if the fragment had no context when the view was created.
     */
    var viewModel: ZFBVerifyOtpViewModel? = null
    var binding: FragmentZfbverifyotpBinding? = null
    /**
     * Held so a restart or onDestroyView can cancel the running countdown.
     */
    var resendTimer: CountDownTimer? = null

    /**
     * onDestroyView unregisters this and swallows the IllegalArgumentException Android throws when
     * the receiver was never registered.
     */
    internal val smsReceiver by lazy {
        SMSBroadCastReceiver(true)
    }
    private val viewModelFactory by lazy {
        TabbedMainViewModel.SavedStateViewModelFactory.getInstance(requireActivity())
    }

    override fun onDestroyView() {
        GsonProvider.setOtpListener(activity, null)
        try {
            requireContext().unregisterReceiver(smsReceiver)
        } catch (_: IllegalArgumentException) {
        }
        // Stops onTick and onFinish from touching views after the view is gone.
        resendTimer?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            viewModel = ViewModelProvider(this, ViewModelFactory(it)).get(ZFBVerifyOtpViewModel::class.java)
        }
        binding = FragmentZfbverifyotpBinding.bind(view)

        //set up response parcel params.
        viewModel?.initiateSFAResponse =
            arguments?.getParcelable<InitiateSFAResponse>("arg_initiate_sfa_response")

        viewModel?.entityType = arguments?.getString("arg_entity_type")
        viewModel?.manualEmail = arguments?.getString("arg_email")
        viewModel?.manualPhone = arguments?.getString("arg_phone")
        viewModel?.userType = arguments?.getString("arg_user_type")
        // isd stays null when arg_isd is absent, so the default country code applies.
        viewModel?.isd = arguments?.takeIf { it.containsKey("arg_isd") }?.getInt("arg_isd")

        // Asks Play services to listen for the OTP SMS. A failure is only logged, and the code can
        // still be typed by hand.
        val client = activity?.let { SmsRetriever.getClient(it) }
        val task = client?.startSmsRetriever()
        task?.addOnSuccessListener(SmsReceivedHandler(this@ZFBVerifyOTPFragment))
        task?.addOnFailureListener {
            Timber.e(it)
        }
        binding?.apply {
            val toolbar = this.tbZFBVerifyOTP
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            val response = viewModel?.initiateSFAResponse
            response?.let {
                val toolbarText = it.header?.title?.text
                toolbar.title = toolbarText
                this.tvSentOTP.text = it.subtitle?.text
                this.tvSecurity.text = it.securityInfo?.text
                this.btnContinue.text = it.button?.text
                // The first label shows the full timer length in whole seconds, e.g. 30000 ms
                // gives 30. startResendTimer writes the same text again just after.
                val timeLeft = ResourceUtils2.mContext.resources.getString(
                    R.string.resend_otp_time_left,
                    TimeUnit.MILLISECONDS.toSeconds(TimeConfig.OTP_RESEND_TIMER_MILLIS)
                )
                this.tvResendCode.text = timeLeft
            }
            startResendTimer()

            // Resend stays hidden until the countdown's onFinish reveals it.
            this.btnResendOTP.visibility = View.GONE

            val entityType = viewModel?.entityType
            // Phone codes get a numeric keyboard and email codes get upper-case text; any other
            // type keeps the layout's input type.
            when (entityType) {
                "phone" -> etOTP.inputType = InputType.TYPE_CLASS_NUMBER
                "email" -> etOTP.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            // The confirm button gets its action only once the field reports a complete code. Each
            // completion replaces it with a handler carrying the latest code.
            etOTP.setOnCompleteListener { otp ->
                ViewUtils2.setClickListener(
                    btnContinue,
                    OtpConfirmClickHandler(this@ZFBVerifyOTPFragment, otp)
                )
            }
            // While the field shows no error, every edit disables confirm again until the next
            // completion.
            etOTP.setOnChangeListener {
                if (!etOTP.hasError) {
                    etOTP.error(null)
                    btnContinue.isEnabled = false
                }
            }
        }?.also {
            // After 300 ms confirm is disabled. For the phone flow the fragment also registers as
            // OTP listener, but only if the view has not been destroyed in the meantime.
            view.postDelayed({
                it.btnContinue.isEnabled = false
                if (viewModel?.entityType == "phone" && binding != null) {
                    GsonProvider.setOtpListener(activity, this)
                }
            }, 300)
        }
        binding?.btnResendOTP?.let {
            ViewUtils2.setClickListener(it) {
                // Clears the old code before a new one is requested.
                binding?.etOTP?.setText("")
                val entityType = viewModel?.entityType
                when (entityType) {
                    "phone" -> {
                        viewModel?.initiateSFAResponse?.let {
                            // A missing isd falls back to 91.
                            val countryId = viewModel?.isd ?: 91 //by default in IND
                            val phone = viewModel?.manualPhone ?: kotlin.run { "" }
                            // Values from the stored response are passed by position, so their
                            // order must match initiatePhoneVerification's parameters.
                            val email = it.results?.referenceToken.orEmpty()
                            val canReceiveBookings = it.results?.settingsRedirect ?: false
                            val canReceivePromotions = it.results?.operation.orEmpty()

                            val packageName = context?.packageName
                            // getBoolean gives false when newInstance stored no key.
                            val popupConfirmInfo = arguments?.getBoolean("arg_popup_action_confirm")
                            val initiateSFLiveData = viewModel?.initiatePhoneVerification(
                                countryId,
                                phone,
                                email,
                                canReceiveBookings,
                                canReceivePromotions,
                                packageName,
                                popupConfirmInfo
                            )
                            // The request result is observed only while the view exists.
                            initiateSFLiveData?.observe(
                                viewLifecycleOwner,
                                OtpResultObserver(this@ZFBVerifyOTPFragment, 0)
                            )
                        }
                    }
                    "email" -> {
                        viewModel?.initiateSFAResponse?.let {
                            // A missing email is sent as an empty string.
                            val email = viewModel?.manualEmail.orEmpty()
                            val canReceivePromotions = it.results?.referenceToken.orEmpty()
                            val popupConfirmInfo = arguments?.getBoolean("arg_popup_action_confirm")
                            val initiateSFLiveData = viewModel?.initiateEmailVerification(
                                popupConfirmInfo,
                                email,
                                canReceivePromotions
                            )
                            initiateSFLiveData?.observe(
                                viewLifecycleOwner,
                                OtpErrorObserver(this@ZFBVerifyOTPFragment, 0))
                        }
                    }
                }
            }
        }
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * Fills the field with the code from the SMS; does nothing once the binding has been cleared.
     */
    override fun onOtpReceived(otp: String?) {
        binding?.etOTP?.setText(otp)
    }

    override fun onSmsTimeout() {
    }

    /**
     * Restarts the countdown from its full length, showing the label and hiding resend. Any
     * earlier timer is cancelled first, so only one counts down.
     */
    internal fun startResendTimer() {
        binding?.tvResendCode?.visibility = View.VISIBLE
        binding?.tvResendCode?.text = ResourceUtils2.mContext.resources.getString(
            R.string.resend_otp_time_left,
            TimeUnit.MILLISECONDS.toSeconds(TimeConfig.OTP_RESEND_TIMER_MILLIS)
        )
        binding?.btnResendOTP?.visibility = View.GONE
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(TimeConfig.OTP_RESEND_TIMER_MILLIS, 1000) {
            // Runs about once a second. Seconds are truncated, e.g. 29999 ms left shows 29.
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvResendCode?.text =
                    ResourceUtils2.mContext.resources.getString(
                        R.string.resend_otp_time_left,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    )
            }

            // When time runs out, the label gives way to the resend button.
            override fun onFinish() {
                binding?.tvResendCode?.visibility = View.GONE
                binding?.btnResendOTP?.visibility = View.VISIBLE
            }
        }.start()
    }
}
