/*
 * Binds the code screen's views to OtpVerificationViewModel. The arguments from newInstance are
 * copied into the model once, the buttons call resend and verify, and the model's LiveData drive
 * the resend state, the countdown, the answer and the progress bar. The model outlives the view,
 * so the copy and the start of the countdown are guarded by the model's token still being unset.
 */
package com.application.services.partner.screens.verifyotp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentOtpVerificationBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory

/**
 * The contact-verification code screen: the code sent to a phone or email that is being saved, a
 * resend that waits out its countdown, and submit. An accepted code goes back to the asking screen
 * as the "result_otp_verification" result (with the answer's dialog) and the screen closes.
 */
class OtpVerificationFragment : BaseFragment(R.layout.fragment_otp_verification) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the listeners use the local copy made in
     * onViewCreated, not this field.
     */
    var binding: FragmentOtpVerificationBinding? = null
    var viewModel: OtpVerificationViewModel? = null

    companion object {
        private const val ARG_ENTITY = "arg_entity"
        private const val ARG_CONTACT = "arg_contact"
        private const val ARG_REFERENCE_TOKEN = "arg_reference_token"
        private const val ARG_COUNTRY_CODE = "arg_country_code"

        /** entity is "phone" or "email"; the token is the started verification's, which the code goes with. */
        fun newInstance(entity: String, contact: String, referenceToken: String, countryCode: Int = 91) =
            OtpVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ENTITY, entity)
                    putString(ARG_CONTACT, contact)
                    putString(ARG_REFERENCE_TOKEN, referenceToken)
                    putInt(ARG_COUNTRY_CODE, countryCode)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOtpVerificationBinding.bind(view).also { binding = it }
        val model = ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[OtpVerificationViewModel::class.java]
        viewModel = model
        val args = requireArguments()
        // A model that already holds a token has been filled before, as after a rotation, so the
        // arguments are not copied again and the running countdown is not restarted.
        if (model.referenceToken == null) {
            model.entity = args.getString(ARG_ENTITY) ?: "phone"
            model.contact = args.getString(ARG_CONTACT)
            model.referenceToken = args.getString(ARG_REFERENCE_TOKEN)
            model.countryCode = args.getInt(ARG_COUNTRY_CODE, 91)
            model.startResendTimer()
        }
        // With no contact, the text gets an empty string rather than "null".
        binding.verifyOtpSentText.text = getString(R.string.enter_otp_received_on, model.contact.orEmpty())
        binding.verifyOtpToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.verifyOtpResendButton.setOnClickListener { model.resend() }
        binding.verifyOtpSubmitButton.setOnClickListener {
            // Surrounding spaces are trimmed, and an empty field sends nothing, so no loading
            // state is shown in that case.
            binding.verifyOtpCode.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(model::verify)
        }
        model.isResendWaiting.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        model.resendSeconds.observe(viewLifecycleOwner, SwitchingObserver(this, 6))
        model.verifyResult.observe(viewLifecycleOwner, DispatchingObserver(this, 6))
        // The progress bar shows only while the answer is LOADING, which verify sets before its
        // request starts.
        model.verifyResult.observe(viewLifecycleOwner) {
            binding.verifyOtpProgress.visibility = if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view be collected while the fragment itself
        // stays on the back stack.
        binding = null
        super.onDestroyView()
    }
}
