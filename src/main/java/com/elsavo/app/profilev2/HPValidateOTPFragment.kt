package com.elsavo.app.profilev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.FragmentHpValidateOtpBinding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.profile.HPDeletedAccountFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils

/**
 * The OTP screen: the code sent for [HPValidateOTPVM.source] is typed and submitted; resend asks
 * for a new one.
 */
class HPValidateOTPFragment : Fragment() {

    var _binding: FragmentHpValidateOtpBinding? = null
    val binding: FragmentHpValidateOtpBinding?
        get() = _binding

    val viewModel: HPValidateOTPVM by lazy { ViewModelProvider(this)[HPValidateOTPVM::class.java] }

    /** Whether the screen is set up (its view made); resend waits for it. */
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
        val binding = _binding ?: return
        // What the OTP is for and the number it went to, as the page that sent it opened this one.
        arguments?.let {
            viewModel.source = it.getString("source").orEmpty()
            viewModel.phoneNumber = it.getString("phone_number").orEmpty()
            viewModel.isOutletUpdate = it.getBoolean("is_outlet_update")
            viewModel.userName = it.getString("user_name")
            it.getString("reason")?.let { reason -> viewModel.selectedReason = GsonProvider.getGson().fromJson(reason, Reason::class.java) }
        }
        binding.titleText.text = getString(R.string.enter_otp_received_on, viewModel.phoneNumber)
        binding.backIcon.setOnClickListener(OnboardingClickListener(this, 4))
        binding.resendButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.actionButton.setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.VALIDATE_OTP_FRAGMENT_SUBMIT_OTP))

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
        // A confirmed change is told to the page it changes (the profile, or the outlet's page for an outlet contact), and
        // the pages opened for it close.
        viewModel.successLiveData.observe(viewLifecycleOwner) {
            val outlet = viewModel.isOutletUpdate
            parentFragmentManager.setFragmentResult(if (outlet) OUTLET_RESULT_KEY else RESULT_KEY, bundleOf("source" to viewModel.source))
            parentFragmentManager.popBackStack(if (outlet) HPEditOutletFragment.PAGE_STACK else HPProfileFragment.PAGE_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // A sign-in's OTP goes back to the sign-in's password step, which signs in with it.
        viewModel.signInOtpLiveData.observe(viewLifecycleOwner) { (phone, code) ->
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("source" to viewModel.source, "phone_number" to phone, "otp" to code))
            parentFragmentManager.popBackStack()
        }
        // A forgotten password's OTP, once checked, opens the page that sets the new one.
        viewModel.forgotPasswordLiveData.observe(viewLifecycleOwner) {
            val args = bundleOf("phone_number" to viewModel.phoneNumber, "otp" to otp)
            val reset = HpResetPasswordFragment().apply { arguments = args }
            parentFragmentManager.beginTransaction().replace(android.R.id.content, reset).addToBackStack(null).commit()
        }
        // A deleted account leaves the module: its session ends and the deleted page takes the screen.
        viewModel.accountDeletedLiveData.observe(viewLifecycleOwner) {
            val manager = parentFragmentManager
            manager.popBackStack(HPProfileFragment.PAGE_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            manager.beginTransaction().add(android.R.id.content, HPDeletedAccountFragment()).commit()
            SessionUtils.setSignedInUser(null)
            ElsaVoManager.clearSession()
        }
    }

    private fun showToast(toast: HPToastPOJO?) {
        context?.let { HPToast(it).showToast(toast) }
    }

    companion object {
        /** The fragment result a confirmed change is told under (its "source"). */
        const val RESULT_KEY = "hp_validate_otp"
        const val OUTLET_RESULT_KEY = "hp_validate_otp_outlet"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        _binding = null
    }
}
